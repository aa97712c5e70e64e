package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit SizedUnit, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class SizedUnit extends StandInAd {
    public SizedUnit(Activity activity, int adType, int offsetX) {
        super("sized_unit", "sized_unit", TYPE_NATIVE);
    }
}
