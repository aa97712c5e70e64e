package com.daltezo.ahead;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the step counter library's event logger (not served): records nothing.
 */
public class EventTracker2 {

    public static void track(Context context, String event) {
    }

    public static void track(Context context, String event, Map<String, String> params) {
    }
}
