// Stand-in for MMKV (com.tencent.mmkv): the served AAR needs its native libmmkv.so, which cannot load on the JVM/Robolectric,
// so this keeps the members this app calls over SharedPreferences (the Kotlin part uses an MMKV as SharedPreferences and its Editor, as MMKV is).
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Each store is a SharedPreferences file: defaultMMKV() is "mmkv_default", mmkvWithID(id) is
 * "mmkv_" + id. Writes use apply(); the platform caches one SharedPreferences per name, so a
 * value written is at once readable through any MMKV of the same id. As an Editor an MMKV writes
 * at once (edit() is the MMKV itself; apply/commit have nothing left to do).
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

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

    /**
     * MMKV throws IllegalStateException here when initialize() has not run. This stub fails only
     * on its first read or write, and only when no application can be found.
     */
    public static MMKV defaultMMKV() {
        return new MMKV("mmkv_default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV("mmkv_" + id);
    }

    /** The mode (single or multi process) makes no difference here. */
    public static MMKV mmkvWithID(String id, int mode) {
        return mmkvWithID(id);
    }

    /**
     * allKeys and getAll both read the backing preferences. MMKV itself throws
     * UnsupportedOperationException from getAll and points callers to allKeys.
     */
    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    // ---- SharedPreferences ----
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return prefs().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs().getStringSet(key, defValues); }
    @Override public long getLong(String key, long defValue) { return prefs().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are registered on the backing preferences, so they hear every write made through
     * any MMKV of the same id. MMKV itself throws UnsupportedOperationException from both the
     * register and unregister methods.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs().registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs().unregisterOnSharedPreferenceChangeListener(l); }

    // ---- SharedPreferences.Editor: each change is written at once ----
    @Override public Editor putString(String key, String value) { prefs().edit().putString(key, value).apply(); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { prefs().edit().putStringSet(key, values).apply(); return this; }
    @Override public Editor putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); return this; }
    @Override public Editor putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); return this; }
    @Override public Editor putFloat(String key, float value) { prefs().edit().putFloat(key, value).apply(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); return this; }
    @Override public Editor remove(String key) { prefs().edit().remove(key).apply(); return this; }
    @Override public Editor clear() { prefs().edit().clear().apply(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }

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

    @Override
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
