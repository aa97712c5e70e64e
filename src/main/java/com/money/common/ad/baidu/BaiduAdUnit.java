package com.money.common.ad.baidu;

import android.app.Activity;
import com.daltezo.ahead.StandInAdUnit;

/**
 * Stand-in for the maker's baidu_ad_unit waterfall ad unit, whose SDK the app does not hold: see StandInAdUnit.
 */
public class BaiduAdUnit extends StandInAdUnit {
    public BaiduAdUnit(Activity activity) {
        super(activity, "baidu_ad_unit");
    }
}
