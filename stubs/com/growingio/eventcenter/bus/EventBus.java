package com.growingio.eventcenter.bus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stand-in for GrowingIO's internal event-center bus (analytics SDK, not served). The app only
 * asks it whether a subscriber is registered and unregisters it; nothing registers here, so
 * nothing is delivered.
 */
public class EventBus {

    public static final EventBus defaultInstance = new EventBus();

    public final Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
