package com.kwad.sdk.api;

import android.app.Activity;

import ad.standin.AdFill;

/** Stand-in for the Kuaishou ad SDK (com.kwad): a loaded reward video. Shown, it plays over the activity: play
 * start, play end, reward verified, page dismissed. */
public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private final KsScene scene;
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The play options are not used by the stand-in; the app passes null. */
    public void showRewardVideoAd(Activity activity, Object playOptions) {
        if (shown) {
            return;
        }
        shown = true;
        AdFill.play(activity, new AdFill.Playback() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onVideoPlayStart();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onPageDismiss();
                }
            }
        });
    }
}
