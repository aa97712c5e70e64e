package com.daltezo.ahead;

/** Posted when an ad strategy has been loaded; carries its cache key and the strategy. */
public class StrategyLoadedEvent {
    public String key;
    public RedBagConfig.RedBagSwitch strategy;

    public String getKey() {
        return key;
    }

    public RedBagConfig.RedBagSwitch getStrategy() {
        return strategy;
    }
}
