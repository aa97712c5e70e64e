package com.daltezo.ahead;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's event calls (not served): records nothing.
 */
public class Analytics {

    public static void track(String event) {
    }

    public static void trackEvent(String event, String[] params) {
    }

    public static void report(Map<String, String> params) {
    }
}
