package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The user's debris progress.
 */
public class FindFragmentResponse extends BaseEntity {
    public String endDate;
    public String total_size;

    public String getEndDate() {
        return endDate;
    }

    public String getTotal_size() {
        return total_size;
    }
}
