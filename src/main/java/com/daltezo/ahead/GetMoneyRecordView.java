package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.GetMoneyRecordBean;

import java.util.List;

/**
 * View of the cash-out record presenter.
 */
public interface GetMoneyRecordView extends BaseView {

    void showRecords(List<GetMoneyRecordBean> records);

    void showEmpty();

    default void showNetworkError() {
        checkNetwork();
    }
}
