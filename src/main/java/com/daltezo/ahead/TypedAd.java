package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit TypedAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class TypedAd extends StandInAd {
    public TypedAd(Activity activity, int adType) {
        super("typed_ad", "typed_ad", TYPE_NATIVE);
    }

    public TypedAd(Activity activity, int adType, int widthPercent, int heightPercent) {
        super("typed_ad", "typed_ad", TYPE_NATIVE);
    }
}
