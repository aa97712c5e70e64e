package com.daltezo.ahead;

/**
 * Posted when the launch strategy is known; carries the tags handed to the SDKs and whether they
 * start before the strategy is applied.
 */
public class StrategyEvent {
    public boolean immediate;
    public String primaryTag;
    public String secondaryTag;
    public String tertiaryTag;

    public StrategyEvent(boolean immediate) {
        this.immediate = immediate;
    }
}
