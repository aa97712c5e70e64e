package com.daltezo.ahead;

import java.util.Map;

/**
 * The waterfall ad config (remote config, one item per user level): whether the waterfall runs,
 * its scene, per-unit show limits and click/show rules, the slot ids it serves and its countdown.
 */
public class AppConfig2 {

    public static class Data {
        public boolean enabled;
        public String scene;
        public Map<String, Integer> showLimits;
        public Map<String, String> limitRules;
        public Map<String, String> extras;
        public String[] slotIds;
        public long timeout;

        public boolean isEnabled() {
            return enabled;
        }

        public String getScene() {
            return scene;
        }

        public Map<String, Integer> getShowLimits() {
            return showLimits;
        }

        public Map<String, String> getLimitRules() {
            return limitRules;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public String[] getSlotIds() {
            return slotIds;
        }

        public long getTimeout() {
            return timeout;
        }
    }
}
