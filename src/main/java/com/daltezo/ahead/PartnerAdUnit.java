package com.daltezo.ahead;

import android.app.Activity;

/**
 * Stand-in for the maker's partner_ad_unit waterfall ad unit, whose SDK the app does not hold: see StandInAdUnit.
 */
public class PartnerAdUnit extends StandInAdUnit {
    public PartnerAdUnit(Activity activity) {
        super(activity, "partner_ad_unit");
    }
}
