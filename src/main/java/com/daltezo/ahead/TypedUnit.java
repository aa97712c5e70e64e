package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit TypedUnit, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class TypedUnit extends StandInAd {
    public TypedUnit(Activity activity, int adType) {
        super("typed_unit", "typed_unit", TYPE_NATIVE);
    }

    public TypedUnit(Activity activity, int adType, int widthPercent, int heightPercent) {
        super("typed_unit", "typed_unit", TYPE_NATIVE);
    }
}
