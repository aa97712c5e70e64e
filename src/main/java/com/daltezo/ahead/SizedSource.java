package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit SizedSource, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class SizedSource extends StandInAd {
    public SizedSource(Activity activity, int adType, int offsetX) {
        super("sized_source", "sized_source", TYPE_NATIVE);
    }
}
