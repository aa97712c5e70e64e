package com.daltezo.ahead;

import android.content.BroadcastReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ad SDK's remote strategy client (not served): told when a page resumes, given
 * the config ids to fetch and the receivers of their updates; it has no server, so each config's
 * item list stays empty, and it records nothing.
 */
public class ActivityTracker {

    public static final ActivityTracker instance = new ActivityTracker();

    public final Set<Integer> ids = new LinkedHashSet<>();
    public final Map<Integer, List<BroadcastReceiver>> receivers = new HashMap<>();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void trackResume() {
    }

    public synchronized void setIds(int[] configIds) {
        for (int id : configIds) {
            ids.add(id);
        }
    }

    public void track(String appKey, int productId, int[] configIds) {
        setIds(configIds);
    }

    public synchronized void addReceiver(int configId, BroadcastReceiver receiver) {
        if (!receivers.containsKey(configId)) {
            receivers.put(configId, new ArrayList<BroadcastReceiver>());
        }
        receivers.get(configId).add(receiver);
    }

    /** The items of a config (none: the stand-in has no server). */
    public List getList(int configId, Class<?> configClass) {
        return Collections.emptyList();
    }

    /** The items of a config (as getList). */
    public List load(int configId, Class<?> configClass) {
        return getList(configId, configClass);
    }

    /** The first of a config's items, or null when there are none. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(List<?> items) {
        return (T) selectItem(items, null);
    }

    /** The first item of a config, or null when there is none. */
    public Object getValue(int configId, Class<?> configClass) {
        return selectItem(getList(configId, configClass), null);
    }

    /** The first of the items, or null when there are none. */
    public static Object selectItem(List<?> items, Object key) {
        return items == null || items.isEmpty() ? null : items.get(0);
    }
}
