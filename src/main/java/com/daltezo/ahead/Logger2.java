package com.daltezo.ahead;

import android.util.Log;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 */
public class Logger2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
