package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit TertiaryAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class TertiaryAd extends StandInAd {
    public TertiaryAd(Activity activity) {
        super("tertiary_ad", "tertiary_ad", TYPE_NATIVE);
    }
}
