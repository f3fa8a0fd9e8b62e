// Stand-in for MMKV (com.tencent.mmkv): the served AAR needs its native libmmkv.so, which cannot load on the JVM/Robolectric,
// so this keeps the members this app calls over SharedPreferences.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each store is a SharedPreferences file: defaultMMKV() is "mmkv_default", mmkvWithID(id) is
 * "mmkv_" + id. Writes use apply(); the platform caches one SharedPreferences per name, so a
 * value written is at once readable through any MMKV of the same id.
 */
public class MMKV {

    private static Context appContext;

    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /** Keeps the application context; returns the folder the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv_default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV("mmkv_" + id);
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    /** The default also when the key holds a value of another type. */
    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Resolved on each use from the process's current application (else the one from initialize),
     * so a store made before initialize() (e.g. in a static field) still works.
     */
    private SharedPreferences prefs() {
        Context context;
        try {
            context = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            context = null;
        }
        if (context == null) context = appContext;
        if (context == null) throw new IllegalStateException("MMKV.initialize() was not called");
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
