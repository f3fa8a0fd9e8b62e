// Stand-in for Logcat (com.lazy.library.logging), not served by the registry: the members this app calls.
package com.lazy.library.logging;

import android.util.Log;

/** Writes the arguments, joined by spaces (a Throwable with its stack trace), to android.util.Log. */
public class Logcat {

    private static final String TAG = "Logcat";

    public static void e(Object... msg) {
        Log.e(TAG, join(msg));
    }

    public static void d(Object... msg) {
        Log.d(TAG, join(msg));
    }

    public static void w(Object... msg) {
        Log.w(TAG, join(msg));
    }

    public static void i(Object... msg) {
        Log.i(TAG, join(msg));
    }

    private static String join(Object... msg) {
        if (msg == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }
}
