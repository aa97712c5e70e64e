package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.to.tosdk.ToSdk$3;
import com.to.tosdk.activity.view.ToRewardAdActivity;

import java.util.HashMap;

/** The coin-video ad module's manager: the unit and key the SDK's start-up config gives it. */
public class RewardAdManager extends AdCallbackManager<AdItem, AdItem.RewardAdListener> {

    public static class Holder {
        public static final RewardAdManager INSTANCE = new RewardAdManager();
    }

    public Context context;
    public String unitId;
    public String appKey;

    public RewardAdManager() {
        super(new HashMap<String, CallbackHolder<AdItem, AdItem.RewardAdListener>>());
    }

    public static RewardAdManager getInstance() {
        return Holder.INSTANCE;
    }

    public void load(Context context, String unitId, String appKey) {
        this.context = context.getApplicationContext();
        this.unitId = unitId;
        this.appKey = appKey;
        // The module's start: fetch the Turing OpenID ticket its requests carry.
        new ToSdk$3(this.context).start();
    }

    /** Shows the reward video for the ad: 18 s of video, then the centre ad. */
    public void show(Activity activity, AdItem ad, AdItem.RewardAdListener listener) {
        callbacks.put(ad.getId(), new CallbackHolder<>(ad, listener));
        ToRewardAdActivity.currentAd = ad;
        activity.startActivity(new Intent(activity, ToRewardAdActivity.class));
        listener.onAdExposed(ad);
    }
}
