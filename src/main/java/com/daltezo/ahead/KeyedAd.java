package com.daltezo.ahead;

import android.content.Context;

/**
 * Stand-in for the ad unit KeyedAd, a reward video whose SDK the app does not hold: see StandInAd.
 */
public class KeyedAd extends StandInAd {
    public KeyedAd(Context context, String placementId, int adType) {
        super("keyed_ad", "keyed_ad", TYPE_REWARD_VIDEO);
    }
}
