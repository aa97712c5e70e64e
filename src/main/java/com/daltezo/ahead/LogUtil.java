package com.daltezo.ahead;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
