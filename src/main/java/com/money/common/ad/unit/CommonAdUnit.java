package com.money.common.ad.unit;

import android.app.Activity;
import com.daltezo.ahead.StandInAdUnit;

/**
 * Stand-in for the maker's common_ad_unit waterfall ad unit, whose SDK the app does not hold: see StandInAdUnit.
 */
public class CommonAdUnit extends StandInAdUnit {
    public CommonAdUnit(Activity activity) {
        super(activity, "common_ad_unit");
    }
}
