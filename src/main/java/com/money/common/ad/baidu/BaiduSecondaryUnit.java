package com.money.common.ad.baidu;

import android.app.Activity;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's baidu ad unit BaiduSecondaryUnit, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class BaiduSecondaryUnit extends StandInAd {
    public BaiduSecondaryUnit(Activity activity) {
        super("baidu_secondary_unit", "baidu_secondary_unit", TYPE_INTERSTITIAL);
    }
}
