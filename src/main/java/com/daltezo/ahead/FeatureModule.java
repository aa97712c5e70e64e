package com.daltezo.ahead;

/**
 * Remote config 181: the features switched on for the user, read through ActivityTracker.
 */
public class FeatureModule {

    public static class FeatureConfig {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
