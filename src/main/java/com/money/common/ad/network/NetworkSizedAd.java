package com.money.common.ad.network;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's network ad unit NetworkSizedAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class NetworkSizedAd extends StandInAd {
    public NetworkSizedAd(Context context) {
        super("network_sized_ad", "network_sized_ad", TYPE_NATIVE);
    }
}
