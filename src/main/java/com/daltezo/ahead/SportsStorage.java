package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.movementui.bean.SportsRecordDataBean;

/**
 * What the movement screens keep in preferences: the day the app was first opened, the number of
 * days the sport goal was reached, the days done per sport, the start and target weights and the
 * time of the last weight entry.
 */
public class SportsStorage {

    public static final String[] SPORT_DAY_KEYS = {"running_day", "cycling_day", "brisk_walking_day", "jump_rope_day", "badminton_day", "table_tennis_day"};

    public static SharedPreferences prefs() {
        return AppInfo.getContext().getSharedPreferences("sports_storage", Context.MODE_PRIVATE);
    }

    public static void saveFirstOpenTimeIfAbsent() {
        if (!prefs().contains("first_open_time")) {
            prefs().edit().putString("first_open_time", DateFormatter.formatNow("yyyy.MM.dd")).apply();
        }
    }

    public static String getFirstOpenTime() {
        return prefs().getString("first_open_time", "");
    }

    public static int getSportsCount() {
        return prefs().getInt("sports_count", 0);
    }

    public static void incrementSportsCount() {
        prefs().edit().putInt("sports_count", getSportsCount() + 1).apply();
    }

    /** One more day done for the sport type (0..5, the order of SportsRecordDataBean). */
    public static void addSportsRecord(int type) {
        String key = SPORT_DAY_KEYS[type];
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    public static SportsRecordDataBean getSportsRecordData() {
        SharedPreferences prefs = prefs();
        SportsRecordDataBean bean = new SportsRecordDataBean();
        bean.setRunningDay(prefs.getInt(SPORT_DAY_KEYS[0], 0));
        bean.setCyclingDay(prefs.getInt(SPORT_DAY_KEYS[1], 0));
        bean.setBriskWalkingDay(prefs.getInt(SPORT_DAY_KEYS[2], 0));
        bean.setJumpRopeDay(prefs.getInt(SPORT_DAY_KEYS[3], 0));
        bean.setBadmintonDay(prefs.getInt(SPORT_DAY_KEYS[4], 0));
        bean.setTableTennisDay(prefs.getInt(SPORT_DAY_KEYS[5], 0));
        return bean;
    }

    public static int getStartWeight() {
        return prefs().getInt("start_weight", 0);
    }

    public static void saveStartWeight(int weight) {
        prefs().edit().putInt("start_weight", weight).apply();
    }

    public static int getTargetWeight() {
        return prefs().getInt("target_weight", 0);
    }

    public static void saveTargetWeight(int weight) {
        prefs().edit().putInt("target_weight", weight).apply();
    }

    public static String getLastWeightUpdateTime() {
        return prefs().getString("last_weight_time", "");
    }

    /** Notes now as the time of the last weight entry. */
    public static void addWeightRecord() {
        prefs().edit().putString("last_weight_time", DateFormatter.formatNow("yyyy.MM.dd HH:mm")).apply();
    }
}
