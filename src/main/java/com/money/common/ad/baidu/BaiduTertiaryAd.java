package com.money.common.ad.baidu;

import android.content.Context;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's baidu ad unit BaiduTertiaryAd, a native (popup) ad whose SDK the app does not hold: see StandInAd.
 */
public class BaiduTertiaryAd extends StandInAd {
    public BaiduTertiaryAd(Context context) {
        super("baidu_tertiary_ad", "baidu_tertiary_ad", TYPE_NATIVE);
    }
}
