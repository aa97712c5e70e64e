package com.daltezo.ahead;

/** The remote switch config (key 178): items that each turn the SDK's background part on or off. */
public class SwitchConfig {

    public static class SwitchItem {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
