/*
 * Wraps a SharedPreferences file with typed getters and put helpers that write through apply.
 * getInstance keeps a per-name cache of soft references: it reuses the preferences object while it
 * is still reachable and otherwise reopens the file through the context from AppInfo. Each call
 * returns a new wrapper object.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ShownFlags {
    public SharedPreferences preferences;
    /**
     * Shared static cache; when a soft reference has been cleared, the file is reopened and the
     * entry replaced.
     */
    public static Map<String, SoftReference<SharedPreferences>> instanceCache = new HashMap<>();

    public ShownFlags(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static ShownFlags getGlobal() {
        String global = "global";
        return getInstance(global);
    }

    public static ShownFlags getInstance(String instance) {
        if (instanceCache.containsKey(instance)) {
            SoftReference<SharedPreferences> reference = instanceCache.get(instance);
            if (reference != null) {
                SharedPreferences sp = reference.get();
                if (sp != null) {
                    return new ShownFlags(sp);
                }
            }
        }
        SharedPreferences sp = AppInfo.getContext().getSharedPreferences(instance, Context.MODE_PRIVATE);
        instanceCache.put(instance, new SoftReference<>(sp));
        return new ShownFlags(sp);
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public void putStringSet2(String key, Set<String> value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards sees the value, but a process crash can lose the write.
        edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public void putBoolean2(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public void putInt2(String key, int value) {
        edit().putInt(key, value).apply();
    }

}
