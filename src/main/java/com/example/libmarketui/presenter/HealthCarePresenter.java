/*
 * Serves health articles to the health-care screen by mapping a numeric query type onto one of
 * three lists held by the HealthInfoStore singleton.
 */
package com.example.libmarketui.presenter;

import android.content.Context;

import com.example.libmarketui.bean.HealthInfoBean;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.HealthCareContract;
import com.daltezo.ahead.HealthCareView;
import com.daltezo.ahead.HealthInfoStore;

import java.util.List;

public class HealthCarePresenter extends BasePresenter<HealthCareView> implements HealthCareContract {

    public HealthCarePresenter(Context context) {
        super(context);
    }

    @Override
    public List<HealthInfoBean> getHealthInfoList(int queryType) {
        // 0 gives health tips, 1 general health info and 2 featured tips; any other value returns
        // null, so callers must handle a missing list.
        switch (queryType) {
            case 0:
                return HealthInfoStore.getInstance().getHealthTips();
            case 1:
                return HealthInfoStore.getInstance().getHealthInfos();
            case 2:
                return HealthInfoStore.getInstance().getFeaturedTips();
            default:
                return null;
        }
    }

}
