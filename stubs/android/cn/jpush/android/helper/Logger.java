// Stand-in for JPush's Logger (cn.jpush.android.helper), not served by the registry: the members this app calls.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
