package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the maker's platform_ad_unit waterfall ad unit, whose SDK the app does not hold: see StandInAdUnit.
 */
public class PlatformAdUnit extends StandInAdUnit {
    public PlatformAdUnit(Activity activity) {
        super(activity, "platform_ad_unit");
    }
}
