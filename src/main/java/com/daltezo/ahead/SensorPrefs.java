package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The step counter's preferences file, opened on the application context.
 */
public class SensorPrefs {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("step_counter", Context.MODE_PRIVATE);
    }
}
