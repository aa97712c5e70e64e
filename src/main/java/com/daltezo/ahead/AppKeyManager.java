package com.daltezo.ahead;

/** The SDK's secret app key, set once the remote config is in. */
public class AppKeyManager {
    private static final AppKeyManager INSTANCE = new AppKeyManager();

    public String appKey;

    public static AppKeyManager getInstance() {
        return INSTANCE;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
