package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit TypedSource, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class TypedSource extends StandInAd {
    public TypedSource(Activity activity, int adType) {
        super("typed_source", "typed_source", TYPE_NATIVE);
    }
}
