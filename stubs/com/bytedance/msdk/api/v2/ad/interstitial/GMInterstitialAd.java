package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.util.UUID;

import ad.standin.AdFill;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial ad: it loads (or reports no fill) and, once shown,
 * plays its video over the activity. The app registers no show listener, so nothing is told. */
public class GMInterstitialAd {
    private final String adUnitId;
    private boolean ready;
    private boolean destroyed;
    private GMAdEcpmInfo ecpmInfo;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitial slot, final GMInterstitialAdLoadCallback callback) {
        AdFill.load("gromore", new AdFill.Answer() {
            @Override
            public void onFill() {
                if (destroyed) {
                    return;
                }
                ready = true;
                ecpmInfo = new GMAdEcpmInfo(UUID.randomUUID().toString());
                callback.onInterstitialLoad();
            }

            @Override
            public void onFail(int code, String message) {
                if (!destroyed) {
                    callback.onInterstitialLoadFail(new AdError(code, message + " (" + adUnitId + ")"));
                }
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showAd(Activity activity) {
        if (!isReady()) {
            return;
        }
        ready = false;
        AdFill.play(activity, new AdFill.Playback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
