/*
 * Static logging switch for the network layer: messages reach android.util.Log only after logging
 * is enabled through debug, and the one-argument overloads use a shared, replaceable tag.
 */
package com.vs.android.vs_common.network;

import android.util.Log;

public class HttpLogger {
    public static String tag = "VS_OKHttp";
    /**
     * Off by default, so every v, d, i and w call is silent until debug(true) or debug(tag, true)
     * runs.
     */
    private static boolean isLogEnable = false;

    public static void debug(boolean enable) {
        debug(tag, enable);
    }

    /**
     * Replaces the default tag for all later one-argument calls, not just this one.
     */
    public static void debug(String tag, boolean enable) {
        HttpLogger.tag = tag;
        HttpLogger.isLogEnable = enable;

    }

    public static void v(final String message) {
        v(tag, message);
    }

    public static void v(final String tag, final String message) {
        // A null message is ignored whatever the flag says.
        if (message == null) {
            return;
        }

        if (isLogEnable) {
            Log.v(tag, message);
        }
    }

    public static void d(final String message) {
        d(tag, message);
    }

    public static void d(final String tag, final String message) {
        if (message == null) {
            return;
        }

        if (isLogEnable) {
            Log.d(tag, message);
        }
    }

    public static void i(final String message) {
        i(tag, message);
    }

    public static void i(final String tag, final String message) {
        if (message == null) {
            return;
        }

        if (isLogEnable) {
            Log.i(tag, message);
        }
    }

    public static void w(final String message) {
        w(tag, message);
    }

    public static void w(final String tag, final String message) {
        if (message == null) {
            return;
        }

        if (isLogEnable) {
            Log.w(tag, message);
        }
    }

    /**
     * Prints the stack trace regardless of the enable flag.
     */
    public static void e(final Throwable e) {
        e.printStackTrace();
    }

}
