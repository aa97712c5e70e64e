package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the step counter's count and the day it belongs to in SensorPrefs.
 */
public class StepStorage {

    public static SharedPreferences prefs(Context context) {
        SensorPrefs.init(context);
        return SensorPrefs.prefs;
    }

    public static long getSavedSteps(Context context) {
        return prefs(context).getLong("step_count", 0);
    }

    public static void saveStepCount(Context context, int steps) {
        prefs(context).edit().putLong("step_count", steps).apply();
    }

    public static String getTodayDate(Context context) {
        return prefs(context).getString("today_date", "");
    }

    public static void saveTodayDate(Context context, String date) {
        prefs(context).edit().putString("today_date", date).apply();
    }
}
