package com.daltezo.ahead;

import android.support.annotation.NonNull;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A remote config of one type: the settings of each placement, read from a JSON object whose
 * keys are placement names. A placement name stands for its flag (a power of two, see
 * TaskHolder.getFlagMap), and the settings are looked up by that flag.
 */
public abstract class BaseConfig<T extends BaseConfig.TaskHolder> {
    public Map<Long, T> infos = new HashMap<>();

    public abstract T createInfo(@NonNull JSONObject jsonObject);

    public void parse(@NonNull JSONObject jsonObject) {
        Iterator<String> names = jsonObject.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject item = jsonObject.optJSONObject(name);
            if (item == null) {
                continue;
            }
            T info = createInfo(item);
            Long flag = info.getFlagMap().get(name);
            if (flag != null) {
                infos.put(flag, info);
            }
        }
    }

    public T getInfo(long flag) {
        return infos.get(flag);
    }

    /**
     * The settings every placement has: its ad unit, and per SDK a daily show limit, a reward rule
     * and a minimum time between shows.
     */
    public abstract static class TaskHolder implements AdLoadResult.Holder {
        public String adUnitId;
        public Map<String, Integer> sdkShowLimits;
        public Map<String, String> sdkRewardRules;
        public Map<String, Float> timeIntervalMinutes;

        public abstract Map<String, Long> getFlagMap();

        public void parseJson(@NonNull JSONObject jsonObject) {
            adUnitId = jsonObject.optString("ad_id", "");
            JSONObject limits = jsonObject.optJSONObject("sdk_show_limits");
            if (limits != null) {
                sdkShowLimits = new HashMap<>();
                for (Iterator<String> it = limits.keys(); it.hasNext(); ) {
                    String sdk = it.next();
                    sdkShowLimits.put(sdk, limits.optInt(sdk));
                }
            }
            JSONObject rules = jsonObject.optJSONObject("sdk_reward_rules");
            if (rules != null) {
                sdkRewardRules = new HashMap<>();
                for (Iterator<String> it = rules.keys(); it.hasNext(); ) {
                    String sdk = it.next();
                    sdkRewardRules.put(sdk, rules.optString(sdk));
                }
            }
            JSONObject intervals = jsonObject.optJSONObject("time_interval_minutes");
            if (intervals != null) {
                timeIntervalMinutes = new HashMap<>();
                for (Iterator<String> it = intervals.keys(); it.hasNext(); ) {
                    String sdk = it.next();
                    timeIntervalMinutes.put(sdk, (float) intervals.optDouble(sdk));
                }
            }
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public Map<String, Integer> getSdkShowLimits() {
            return sdkShowLimits;
        }

        public Map<String, String> getSdkRewardRules() {
            return sdkRewardRules;
        }

        public Map<String, Float> getTimeIntervalMinutes() {
            return timeIntervalMinutes;
        }
    }
}
