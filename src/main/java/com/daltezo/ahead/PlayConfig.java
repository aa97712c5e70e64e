package com.daltezo.ahead;

import android.support.annotation.NonNull;

import org.json.JSONObject;

import java.util.Map;

/**
 * The "keep playing" config (type 121): for each game, the play-count range in which the
 * retention popup appears and how many times a day it may appear.
 */
public class PlayConfig extends BaseConfig<PlayConfig.Entry2> {

    public static class Entry2 extends BaseConfig.TaskHolder {
        public int rangeMin;
        public int rangeMax;
        public int dailyLimit;

        @Override
        public Map<String, Long> getFlagMap() {
            return AdConfig.AdInfo.flagMap;
        }

        @Override
        public void parseJson(@NonNull JSONObject jsonObject) {
            super.parseJson(jsonObject);
            rangeMin = jsonObject.optInt("range_min", 0);
            rangeMax = jsonObject.optInt("range_max", 0);
            dailyLimit = jsonObject.optInt("daily_limit", 0);
        }

        public int getRangeMin() {
            return rangeMin;
        }

        public int getRangeMax() {
            return rangeMax;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }
    }

    @Override
    public Entry2 createInfo(@NonNull JSONObject jsonObject) {
        Entry2 entry = new Entry2();
        entry.parseJson(jsonObject);
        return entry;
    }
}
