package com.daltezo.ahead;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * The app's default SharedPreferences: typed get and put by key. Writes are applied
 * asynchronously; reads see them at once. A key that holds a value of another type reads as the
 * default (the hidden key names all decode to "", so many values share one key).
 */
public class SpHelper {

    public static SpHelper instance;

    public final SharedPreferences preferences;

    public SpHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized SpHelper getInstance() {
        if (instance == null) {
            instance = new SpHelper(PreferenceManager.getDefaultSharedPreferences(AppInfo.getContext()));
        }
        return instance;
    }

    public boolean get(String key, boolean def) {
        try {
            return preferences.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public int get(String key, int def) {
        try {
            return preferences.getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public long get(String key, long def) {
        try {
            return preferences.getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public float get(String key, float def) {
        try {
            return preferences.getFloat(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public String get(String key, String def) {
        try {
            return preferences.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public Set<String> get(String key, Set<String> def) {
        try {
            return preferences.getStringSet(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return get(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public int getInt(String key) {
        return get(key, 0);
    }

    public int getInt(String key, int def) {
        return get(key, def);
    }

    public long getLong(String key) {
        return get(key, 0L);
    }

    public long getLong(String key, long def) {
        return get(key, def);
    }

    public float getFloat(String key, float def) {
        return get(key, def);
    }

    /** Doubles are kept as the long bits of the value. */
    public double getDouble(String key, double def) {
        return Double.longBitsToDouble(get(key, Double.doubleToRawLongBits(def)));
    }

    public String getString(String key) {
        return get(key, (String) null);
    }

    public String getString(String key, String def) {
        return get(key, def);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putFloat(String key, float value) {
        put(key, value);
    }

    public void putDouble(String key, double value) {
        put(key, Double.doubleToRawLongBits(value));
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
