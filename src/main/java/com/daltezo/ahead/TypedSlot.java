package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit TypedSlot, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class TypedSlot extends StandInAd {
    public TypedSlot(Activity activity, int adType) {
        super("typed_slot", "typed_slot", TYPE_NATIVE);
    }

    public TypedSlot(Activity activity, int adType, int widthPercent, int heightPercent) {
        super("typed_slot", "typed_slot", TYPE_NATIVE);
    }
}
