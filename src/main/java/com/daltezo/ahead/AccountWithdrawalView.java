package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.GoldPayAccountResponse;

import java.util.List;

public interface AccountWithdrawalView extends BaseView {

    void showAccounts(List<GoldPayAccountResponse> list);

    void showWithdrawalSuccess();
}
