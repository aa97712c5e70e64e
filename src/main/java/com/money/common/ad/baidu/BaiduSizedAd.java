package com.money.common.ad.baidu;

import android.app.Activity;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's baidu ad unit BaiduSizedAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class BaiduSizedAd extends StandInAd {
    public BaiduSizedAd(Activity activity) {
        super("baidu_sized_ad", "baidu_sized_ad", TYPE_NATIVE);
    }
}
