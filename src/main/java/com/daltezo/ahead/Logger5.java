package com.daltezo.ahead;

import android.util.Log;

public class Logger5 {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
