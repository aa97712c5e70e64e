package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit RewardVideoAd, a reward video whose SDK the app does not hold: see StandInAd.
 */
public class RewardVideoAd extends StandInAd {
    public RewardVideoAd(Activity activity, String placementId, int adType) {
        super("reward_video_ad", "reward_video_ad", TYPE_REWARD_VIDEO);
    }
}
