package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit SizedAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class SizedAd extends StandInAd {
    public SizedAd(Activity activity, int adType, int offsetX) {
        super("sized_ad", "sized_ad", TYPE_NATIVE);
    }
}
