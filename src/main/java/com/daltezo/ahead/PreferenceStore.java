package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * One SharedPreferences file for the app's saved flags and counters.
 */
public class PreferenceStore {
    public static PreferenceStore instance;
    public Context context;
    public SharedPreferences preferences;

    public static PreferenceStore getInstance() {
        return getInstance(Utils.getApp());
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore();
            instance.bindContext(context);
        }
        return instance;
    }

    public void bindContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Binds the context and opens the file. */
    public void load(Context context) {
        bindContext(context);
        preferences = this.context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            load(context);
        }
        return preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
