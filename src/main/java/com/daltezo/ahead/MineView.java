package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.GetMoneyListBean;

/**
 * View contract for the mine screen: loading, coin count, money list, balance, empty state, page
 * count and error state.
 */
public interface MineView extends BaseView {

    void setLoading(boolean isLoading);

    void showCoinCount(int count);

    void showMoneyList(GetMoneyListBean list);

    void showBalance(Long balance);

    void setEmpty(boolean empty);

    void showPage(int totalPages);

    void showError(int state);
}
