package com.daltezo.ahead;

import android.content.Context;

/** The splash ad's unit and key, as the SDK's start-up config gives them. */
public class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public Context context;
    public String unitId;
    public String appKey;

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String unitId, String appKey) {
        this.context = context.getApplicationContext();
        this.unitId = unitId;
        this.appKey = appKey;
    }
}
