package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the ad unit PrimarySource, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class PrimarySource extends StandInAd {
    public PrimarySource(Activity activity) {
        super("primary_source", "primary_source", TYPE_NATIVE);
    }
}
