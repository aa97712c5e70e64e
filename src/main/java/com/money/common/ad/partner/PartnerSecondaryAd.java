package com.money.common.ad.partner;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's partner ad unit PartnerSecondaryAd, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class PartnerSecondaryAd extends StandInAd {
    public PartnerSecondaryAd(Context context) {
        super("partner_secondary_ad", "partner_secondary_ad", TYPE_INTERSTITIAL);
    }
}
