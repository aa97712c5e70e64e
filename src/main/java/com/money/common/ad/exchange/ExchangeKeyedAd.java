package com.money.common.ad.exchange;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's exchange ad unit ExchangeKeyedAd, a reward video whose SDK the app does not hold: see StandInAd.
 */
public class ExchangeKeyedAd extends StandInAd {
    public ExchangeKeyedAd(Context context) {
        super("exchange_keyed_ad", "exchange_keyed_ad", TYPE_REWARD_VIDEO);
    }
}
