package com.daltezo.ahead;

import android.util.Log;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 * (Here the message is only logged: the toast needs the application context.)
 */
public class ToastUtils {
    public static void show(String message) {
        Log.i("ToastUtils", String.valueOf(message));
    }
}
