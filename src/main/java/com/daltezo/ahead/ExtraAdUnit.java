package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the maker's extra_ad_unit waterfall ad unit, whose SDK the app does not hold: see StandInAdUnit.
 */
public class ExtraAdUnit extends StandInAdUnit {
    public ExtraAdUnit(Activity activity) {
        super(activity, "extra_ad_unit");
    }
}
