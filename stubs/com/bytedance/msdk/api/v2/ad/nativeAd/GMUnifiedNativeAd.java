package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import ad.standin.AdFill;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a native ad request: it answers with the slot's ad count of ads,
 * or no fill. */
public class GMUnifiedNativeAd {
    private final String adUnitId;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        AdFill.load("gromore", new AdFill.Answer() {
            @Override
            public void onFill() {
                List<GMNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new GMNativeAd(adUnitId));
                }
                callback.onAdLoaded(ads);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onAdLoadedFail(new AdError(code, message));
            }
        });
    }
}
