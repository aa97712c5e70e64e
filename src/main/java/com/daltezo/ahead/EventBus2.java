package com.daltezo.ahead;

import org.greenrobot.eventbus.EventBus;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 * The app's event bus is greenrobot's default bus.
 */
public class EventBus2 {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
