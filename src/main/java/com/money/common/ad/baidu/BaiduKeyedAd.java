package com.money.common.ad.baidu;

import android.app.Activity;
import com.daltezo.ahead.StandInAd;

/**
 * Stand-in for the maker's baidu ad unit BaiduKeyedAd, a reward video whose SDK the app does not hold: see StandInAd.
 */
public class BaiduKeyedAd extends StandInAd {
    public BaiduKeyedAd(Activity activity) {
        super("baidu_keyed_ad", "baidu_keyed_ad", TYPE_REWARD_VIDEO);
    }
}
