// Stand-in for com.app.lib.common.utils (a common-utils library no registry serves): the app's preferences.
package com.app.lib.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the one preferences file of the app; {@link #init} gives it the app context. */
public class SharedPrefs {
    static final String FILE = "common_prefs";
    @SuppressLint("StaticFieldLeak")
    static Context context;
    private final SharedPreferences prefs;

    public SharedPrefs() {
        prefs = context().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        SharedPrefs.context = context.getApplicationContext();
    }

    static Context context() {
        if (context == null) {
            throw new IllegalStateException("SharedPrefs.init(context) was not called");
        }
        return context;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /** @return the value, or "" when absent */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
