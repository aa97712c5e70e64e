package com.daltezo.ahead;

import android.support.annotation.NonNull;

import org.json.JSONObject;

import java.util.Map;

/**
 * The red-bag ad strategy (type 199): for each red-bag scene the ad units to try in order, the
 * A-D switches, how often and how many red bags appear, and the auto-switch countdown.
 */
public class RedBagConfig extends BaseConfig<RedBagConfig.RedBagSwitch> {

    public static class RedBagSwitch extends BaseConfig.TaskHolder {
        public String primaryUnitId;
        public String secondaryUnitId;
        public String tertiaryUnitId;
        public String fallbackUnitId;
        public boolean switchA;
        public boolean switchB;
        public boolean switchC;
        public boolean switchD;
        public double ratio;
        public int count;
        public boolean autoSwitch;
        public int countdownSeconds;

        @Override
        public Map<String, Long> getFlagMap() {
            return AdConfig.AdInfo.flagMap;
        }

        @Override
        public void parseJson(@NonNull JSONObject jsonObject) {
            super.parseJson(jsonObject);
            primaryUnitId = jsonObject.optString("primary_unit_id", "");
            secondaryUnitId = jsonObject.optString("secondary_unit_id", "");
            tertiaryUnitId = jsonObject.optString("tertiary_unit_id", "");
            fallbackUnitId = jsonObject.optString("fallback_unit_id", "");
            switchA = jsonObject.optBoolean("switch_a", false);
            switchB = jsonObject.optBoolean("switch_b", false);
            switchC = jsonObject.optBoolean("switch_c", false);
            switchD = jsonObject.optBoolean("switch_d", false);
            ratio = jsonObject.optDouble("ratio", 0.0);
            count = jsonObject.optInt("count", 0);
            autoSwitch = jsonObject.optBoolean("auto_switch", false);
            countdownSeconds = jsonObject.optInt("countdown_seconds", 0);
        }

        public String getPrimaryUnitId() {
            return primaryUnitId;
        }

        public String getSecondaryUnitId() {
            return secondaryUnitId;
        }

        public String getTertiaryUnitId() {
            return tertiaryUnitId;
        }

        public String getFallbackUnitId() {
            return fallbackUnitId;
        }

        public boolean getSwitchA() {
            return switchA;
        }

        public boolean getSwitchB() {
            return switchB;
        }

        public boolean getSwitchC() {
            return switchC;
        }

        public boolean getSwitchD() {
            return switchD;
        }

        public double getRatio() {
            return ratio;
        }

        public int getCount() {
            return count;
        }

        public boolean isAutoSwitch() {
            return autoSwitch;
        }

        public int getCountdownSeconds() {
            return countdownSeconds;
        }
    }

    @Override
    public RedBagSwitch createInfo(@NonNull JSONObject jsonObject) {
        RedBagSwitch item = new RedBagSwitch();
        item.parseJson(jsonObject);
        return item;
    }
}
