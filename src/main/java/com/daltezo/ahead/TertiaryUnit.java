package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit TertiaryUnit, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class TertiaryUnit extends StandInAd {
    public TertiaryUnit(Activity activity) {
        super("tertiary_unit", "tertiary_unit", TYPE_NATIVE);
    }
}
