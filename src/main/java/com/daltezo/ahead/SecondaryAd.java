package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit SecondaryAd, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class SecondaryAd extends StandInAd {
    public SecondaryAd(Activity activity) {
        super("secondary_ad", "secondary_ad", TYPE_INTERSTITIAL);
    }
}
