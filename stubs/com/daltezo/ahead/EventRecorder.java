package com.daltezo.ahead;

/** Stand-in for the analytics SDK's event recorder (not served): records nothing. */
public class EventRecorder {

    public static void record(BaseEvent event) {
    }
}
