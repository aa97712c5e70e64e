package com.money.common.ad.baidu;

import android.app.Activity;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's baidu ad unit BaiduSecondaryAd, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class BaiduSecondaryAd extends StandInAd {
    public BaiduSecondaryAd(Activity activity) {
        super("baidu_secondary_ad", "baidu_secondary_ad", TYPE_INTERSTITIAL);
    }
}
