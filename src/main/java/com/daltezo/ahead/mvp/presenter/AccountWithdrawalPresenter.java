/*
 * Sends withdrawal requests and fetches the user's withdrawal account list for an attached view.
 * Both methods build a request from the current app name and the session user's id, pass the
 * server call through the shared API-response transformer and the io-to-main scheduler, and
 * register the subscription through addDisposable. Results reach the view on the main thread.
 * Errors go to empty handlers, so the view gets no callback on failure.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.AccountWithdrawalContract;
import com.daltezo.ahead.AccountWithdrawalView;
import com.daltezo.ahead.ApiClient;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppUtils;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.GoldPayAccountListRequest;
import com.daltezo.ahead.bean.request.GoldPayRequest;
import com.daltezo.ahead.bean.response.GoldPayAccountResponse;

import java.util.List;

/**
 * Loads the withdrawal account list and submits withdrawal requests.
 */
public class AccountWithdrawalPresenter extends BasePresenter<AccountWithdrawalView>
        implements AccountWithdrawalContract {

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * Builds a withdrawal request from the given amount and grade plus the current app name,
     * version and user id. A success is shown by the view; a failure is swallowed.
     */
    public void submitWithdrawal(String amount, String grade) {
        GoldPayRequest request = new GoldPayRequest();
        request.setAmount(amount);
        request.setGrade(grade);
        request.setAppname(AppInfo.getAppName());
        request.setVersion(AppUtils.getVersionName(AppInfo.getContext()));
        // The user id is read through the session at call time, and the chain of getters is not
        // null-checked, so a session with user info must exist before this is called.
        request.setUserUuid(UserManager.getSession().getUserInfo().getUserUuid());
        // apiTransformer runs before ioToMain, so the success lambda receives the unwrapped
        // payload on the main thread. getAttachedView is called without a null check.
        addDisposable(ApiClient.getServerApi().goldPay(request)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe(response -> getAttachedView().showWithdrawalSuccess(), e -> {}));
    }

    public void loadAccountList() {
        // The list request carries only the app name and user id, while the withdrawal request
        // also carries the amount, grade and version.
        GoldPayAccountListRequest request =
                new GoldPayAccountListRequest(AppInfo.getAppName(),
                        UserManager.getSession().getUserInfo().getUserUuid());
        addDisposable(ApiClient.getServerApi().getGoldPayAccountList(request)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe((List<GoldPayAccountResponse> list) -> {
                    // The list is handed to the view as received, with no filtering or empty check
                    // here.
                    getAttachedView().showAccounts(list);
                }, e -> {}));
    }
}
