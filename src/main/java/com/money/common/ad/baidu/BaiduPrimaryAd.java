package com.money.common.ad.baidu;

import android.app.Activity;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's baidu ad unit BaiduPrimaryAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class BaiduPrimaryAd extends StandInAd {
    public BaiduPrimaryAd(Activity activity) {
        super("baidu_primary_ad", "baidu_primary_ad", TYPE_NATIVE);
    }
}
