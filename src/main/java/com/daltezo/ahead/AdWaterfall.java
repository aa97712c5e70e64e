package com.daltezo.ahead;

/** The ad waterfall config the SDK's start-up config carries (as its text). */
public class AdWaterfall {
    private static final AdWaterfall INSTANCE = new AdWaterfall();

    public String config;

    public static AdWaterfall getInstance() {
        return INSTANCE;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
