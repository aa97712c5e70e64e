package com.money.common.ad.exchange;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's exchange ad unit ExchangePrimaryAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class ExchangePrimaryAd extends StandInAd {
    public ExchangePrimaryAd(Context context) {
        super("exchange_primary_ad", "exchange_primary_ad", TYPE_NATIVE);
    }
}
