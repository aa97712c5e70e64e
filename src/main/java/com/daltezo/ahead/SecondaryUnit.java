package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit SecondaryUnit, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class SecondaryUnit extends StandInAd {
    public SecondaryUnit(Activity activity) {
        super("secondary_unit", "secondary_unit", TYPE_INTERSTITIAL);
    }
}
