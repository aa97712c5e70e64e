package com.daltezo.ahead;

/**
 * Stand-in for the analytics SDK's custom-event call (not served): an event name with optional
 * key/value pairs, reached under several names; records nothing.
 */
public class EventTracker {

    public static void track(String event, String... params) {
    }

    public static void trackEvent(String event, String... params) {
        track(event, params);
    }

    public static void trackParams(String event, String... params) {
        track(event, params);
    }

    public static void trackWithParams(String event, String... params) {
        track(event, params);
    }

    public static void trackEventWithParams(String event, String... params) {
        track(event, params);
    }

    public static void onEvent(String event, String... params) {
        track(event, params);
    }

    public static void onEventWithParams(String event, String... params) {
        track(event, params);
    }
}
