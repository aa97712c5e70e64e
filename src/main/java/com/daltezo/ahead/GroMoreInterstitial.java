package com.daltezo.ahead;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.money.common.util.SceneStatistics;

public class GroMoreInterstitial extends AbstractAd implements AdInterstitialProvider, AdLifecycle {
    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd();
        }
    };


    public GMInterstitialAd interstitialAd;

    public Activity activity;
    public int imageWidth = 600;
    public int imageHeight = 600;

    public GroMoreInterstitial(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyInternal(Object adObject) {
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }



    public final void loadAd() {
        interstitialAd = new GMInterstitialAd(activity, mPlacementId);


        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(imageWidth, imageHeight)
                .setVolume(0.5f)
                .build();


        interstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                onAdLoaded(interstitialAd);
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                onAdError(adError.message);
            }
        });
    }

    @Override
    public void loadInternal() {
        if (!AdConfigManager.getInstance().isEnabled()) {
            onAdError(StringDecoder.decode(""));
            return;
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void show(Activity activity1) {
        if (interstitialAd != null && interstitialAd.isReady() && isValid() && mState == 3) {
            runUIThread(new Runnable() {
                @Override
                public void run() {
                    SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                            .addSdkName(sdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    interstitialAd.showAd(activity1);
                    mHasCallShow = true;
                }
            });
        } else {
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                    .addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(mState))
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        }
    }

    @Override
    public String getRequestId() {
        if (interstitialAd != null && interstitialAd.getShowEcpm() != null) {
            return interstitialAd.getShowEcpm().getRequestId();
        }
        return null;
    }

    @Override
    public int getAdType() {
        return 141;
    }
}
