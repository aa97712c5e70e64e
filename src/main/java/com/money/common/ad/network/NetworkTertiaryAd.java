package com.money.common.ad.network;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's network ad unit NetworkTertiaryAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class NetworkTertiaryAd extends StandInAd {
    public NetworkTertiaryAd(Context context) {
        super("network_tertiary_ad", "network_tertiary_ad", TYPE_NATIVE);
    }
}
