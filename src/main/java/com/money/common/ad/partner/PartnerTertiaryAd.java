package com.money.common.ad.partner;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's partner ad unit PartnerTertiaryAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class PartnerTertiaryAd extends StandInAd {
    public PartnerTertiaryAd(Context context) {
        super("partner_tertiary_ad", "partner_tertiary_ad", TYPE_NATIVE);
    }
}
