package com.money.common.ad.partner;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's partner ad unit PartnerSizedAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class PartnerSizedAd extends StandInAd {
    public PartnerSizedAd(Context context) {
        super("partner_sized_ad", "partner_sized_ad", TYPE_NATIVE);
    }
}
