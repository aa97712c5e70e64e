package com.daltezo.ahead;

import android.content.Context;

/** The coin-video ad module's manager: the unit and key the SDK's start-up config gives it. */
public class RewardAdManager {

    public static class Holder {
        public static final RewardAdManager INSTANCE = new RewardAdManager();
    }

    public Context context;
    public String unitId;
    public String appKey;

    public static RewardAdManager getInstance() {
        return Holder.INSTANCE;
    }

    public void load(Context context, String unitId, String appKey) {
        this.context = context.getApplicationContext();
        this.unitId = unitId;
        this.appKey = appKey;
    }
}
