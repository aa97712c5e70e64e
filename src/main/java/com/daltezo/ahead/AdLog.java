package com.daltezo.ahead;

import android.util.Log;

/** The ad module's log. */
public final class AdLog {
    private AdLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
