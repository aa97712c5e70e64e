package com.money.common.ad.partner;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's partner ad unit PartnerSecondaryUnit, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class PartnerSecondaryUnit extends StandInAd {
    public PartnerSecondaryUnit(Context context) {
        super("partner_secondary_unit", "partner_secondary_unit", TYPE_INTERSTITIAL);
    }
}
