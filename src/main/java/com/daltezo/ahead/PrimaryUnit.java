package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit PrimaryUnit, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class PrimaryUnit extends StandInAd {
    public PrimaryUnit(Activity activity) {
        super("primary_unit", "primary_unit", TYPE_NATIVE);
    }
}
