package com.daltezo.ahead;

import com.example.libmarketui.bean.HealthInfoBean;

import java.util.List;

/**
 * What the health articles screen asks of its presenter.
 */
public interface HealthCareContract {

    /** 0 sport, 1 food, 2 season articles. */
    List<HealthInfoBean> getHealthInfoList(int queryType);
}
