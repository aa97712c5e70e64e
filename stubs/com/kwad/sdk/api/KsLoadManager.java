package com.kwad.sdk.api;

import java.util.Collections;

import ad.standin.AdFill;

/** Stand-in for the Kuaishou ad SDK (com.kwad): the ad loader. */
public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(java.util.List<KsRewardVideoAd> ads);
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        AdFill.load("kwad", new AdFill.Answer() {
            @Override
            public void onFill() {
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene)));
            }

            @Override
            public void onFail(int code, String message) {
                listener.onError(code, message + " (" + scene.posId + ")");
            }
        });
    }
}
