// Stand-in for JPushInterface (cn.jpush.android.api), not served by the registry: a plain push stand-in with the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * No push connection. init() makes the install's registration id once (kept in the
 * SharedPreferences file "jpush_stub"); getRegistrationID() returns it, or "" before the first init.
 */
public class JPushInterface {

    static final String PREFS = "jpush_stub";
    private static boolean debug;

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains("registration_id")) {
            // The library gets this id from the push server; here it is 19 hex digits cut from a
            // random UUID.
            sp.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
        if (debug) Log.d("JPush", "init, registration id " + getRegistrationID(context));
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
