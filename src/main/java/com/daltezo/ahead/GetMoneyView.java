package com.daltezo.ahead;

import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.bean.response.GetListBean;

import java.util.List;

/**
 * View of the cash-out presenter.
 */
public interface GetMoneyView extends BaseView {

    void setBalance(int coin);

    void setActionText(int count);

    void showRewardList(List<GetListBean> beans);

    void showSuccessDialog();

    void removeAmount(int amount);

    void showIngFragment(GetMoneyTimeBean getMoneyTime);

    void showErrorDialog();

    void onPageReady();

    void onAdDismissed();

    void onAdShow(String adCode);

    void onAdError(String error);

    default void hideLoading() {
    }

    default void showNetworkError() {
        checkNetwork();
    }

    default void showTip(String tip) {
        showToast(tip);
    }
}
