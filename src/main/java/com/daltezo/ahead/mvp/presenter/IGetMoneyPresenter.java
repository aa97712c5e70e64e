/*
 * Drives the cash-out screen: it loads the withdraw options, submits a withdrawal and reports the
 * outcome to the view, local stores and analytics. queryWithdrawList seeds withdrawPending from
 * the server and shows the list. withdraw first makes sure the user has a phone number, then
 * builds a request and passes it to submitWithdraw. withdrawPending is shared by these paths and
 * lets only one submission run at a time. On success the balance, local timestamps and coin record
 * are updated and an UpdateLeastMoneyEvent is posted; on failure the server message is mapped to a
 * tip and a cashFailed reason.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.WithdrawRepository;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.AppUtils;
import com.daltezo.ahead.CoinRecorder;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.GetMoneyContract;
import com.daltezo.ahead.GetMoneyView;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.TimeUtils;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.event.UpdateLeastMoneyEvent;
import com.daltezo.ahead.bean.request.GetMoneyRequest;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetListBean;
import com.daltezo.ahead.bean.response.GetMoneyListBean;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.fragment.BindPhoneDialogFragment;
import com.daltezo.ahead.mvp.view.fragment.GetMoneyFragment;

import java.util.List;

public class IGetMoneyPresenter extends BasePresenter<GetMoneyView> implements GetMoneyContract {

    /**
     * Created fresh for each presenter; used for both the list query and the submission.
     */
    public WithdrawRepository withdrawRepository;
    public UserManager userManager;
    /**
     * True while a submission is in flight, or when the server's list says an application already
     * exists. submitWithdraw returns without doing anything while it is set, and both of its
     * callbacks clear it.
     */
    public boolean withdrawPending;
    /**
     * Count the view displays through setActionText; it is set from outside via setWithdrawCount
     * and reset to 0 after a successful withdrawal.
     */
    public int withdrawCount;

    public IGetMoneyPresenter(Context context) {
        super(context);
        withdrawRepository = new WithdrawRepository();
        userManager = UserManager.getInstance();
    }

    @Override
    public void queryWithdrawList(final GetNewRewardRequest request) {
        addDisposable(withdrawRepository.queryList(request)
                .compose(ResponseTransformers.<GetMoneyListBean>apiTransformer())
                .compose(SchedulerProvider.getInstance().<GetMoneyListBean>ioToMain())
                .subscribe(new Consumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean getMoneyListBean) throws Exception {
                        if (getMoneyListBean != null) {
                            // Overwrites any local in-flight flag with the server's answer each
                            // time the list loads.
                            withdrawPending = getMoneyListBean.getHavaApplyWithDraw();
                            List<GetListBean> rewardList = getMoneyListBean.getWithdrawLists();
                            // Loading is hidden only when there are entries; a null or empty list
                            // leaves the loading state as it was.
                            if (rewardList != null && rewardList.size() != 0) {
                                getAttachedView().showRewardList(rewardList);
                                getAttachedView().hideLoading();
                            }
                            // setActionText is only called when the attached view is a
                            // GetMoneyFragment, and it shows the current withdrawCount, not a
                            // value from the response.
                            if (getAttachedView() instanceof GetMoneyFragment) {
                                getAttachedView().setActionText(withdrawCount);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure hides loading and shows a network error; API errors are then
                        // tracked under withdraw_v2.
                        getAttachedView().hideLoading();
                        getAttachedView().showNetworkError();
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.track("apiAnalysisError",
                                        new String[]{"apiName", "withdraw_v2", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "withdraw_v2", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "withdraw_v2", "reason",
                                                TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void setWithdrawCount(int count) {
        this.withdrawCount = count;
    }

    @Override
    public int getCoinBalance() {
        // Reads the balance cached in UserManager; no request is made.
        return userManager.getCoinBalance();
    }

    @Override
    public void withdraw(FragmentManager fm, int amount) {
        UserInfo userInfo = userManager.getUserInfo();
        // a cash-out goes to a bound phone: without one the bind dialog comes first
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            new BindPhoneDialogFragment().show(fm, "bindPhoneDialogFragment");
            return;
        }
        // The version is the app's version code, read through AppInfo's context rather than the
        // presenter's.
        final GetMoneyRequest submitRequest = new GetMoneyRequest();
        submitRequest.setAmount(amount);
        submitRequest.setAppname(AppInfo.getAppName());
        submitRequest.setUserUuid(userInfo.getUserUuid());
        submitRequest.setVersion(AppUtils.getVersionCode(AppInfo.getContext()));
        submitWithdraw(submitRequest);
    }

    public void submitWithdraw(final GetMoneyRequest request) {
        // The flag is checked and set before the request, so a second tap while one submission is
        // running is dropped silently.
        if (withdrawPending) return;
        withdrawPending = true;
        addDisposable(withdrawRepository.submit(request)
                .compose(ResponseTransformers.<Integer>apiTransformer())
                .compose(SchedulerProvider.getInstance().<Integer>ioToMain())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Cleared first, so a null result, which returns right after, does not
                        // leave later submissions blocked.
                        withdrawPending = false;
                        if (integer == null) return;

                        // The view updates and the balance write to UserManager happen only for a
                        // GetMoneyFragment; everything after this block runs for any view.
                        if (getAttachedView() instanceof GetMoneyFragment){
                            // Amounts up to 30 show the success dialog and remove that amount from
                            // the view. Anything larger, such as 31, opens the in-progress
                            // fragment with the amount and the current time.
                            if (request.getAmount()<=30) {
                                getAttachedView().showSuccessDialog();
                                getAttachedView().removeAmount(request.getAmount());
                            } else {
                                GetMoneyTimeBean timeBean = new GetMoneyTimeBean(request.getAmount(),
                                        TimeUtils.getCurrentTime());
                                getAttachedView().showIngFragment(timeBean);
                            }
                            // The Integer the server returns is used as the new coin balance for
                            // both the view and UserManager.
                            getAttachedView().setBalance(integer);
                            userManager.setCoinBalance(integer);
                        }

                        // After a cash-out, the last apply time is set to 0, the withdraw count is
                        // cleared and a get-money mark is stored. Listeners then receive the
                        // amount through UpdateLeastMoneyEvent.
                        AppPreferences.setLastApplyTime(0);
                        setWithdrawCount(0);
                        AppPreferences.markGetMoney();
                        EventBus.getDefault().post(new UpdateLeastMoneyEvent(request.getAmount()));
                        // The record stores the amount times 100 as a negative change, so an
                        // amount of 5 is logged as -500.
                        CoinRecorder.getInstance(context).record(
                                CoinRecordFromWhere.FROM_GET_MONEY.name,
                                -request.getAmount() * 100);
                        AppPreferences.setLastGetMoneyTime(System.currentTimeMillis());
                        // Integer division truncates the reported amount, so 250 is sent as 2.
                        EventTracker.track("cashSuccess",
                                new String[]{"cashMethod", "wechat",
                                        "cashAmount", String.valueOf(request.getAmount() / 100)});

                        // The stored time defaults to 0, which is never today, so this extra event
                        // fires only when that key holds a time from today.
                        boolean isToday = DateUtils.isToday(SpHelper.getInstance()
                                .getLong("sp_time_get_coin_1_w", 0));
                        if (isToday) {
                            // The day index since install is the number of whole days elapsed
                            // (86400000 ms each) plus one. For example, 36 hours after install
                            // gives 1 + 1, reported as 2_day.
                            EventTracker.track("firstGet1000CoinCash",
                                    new String[]{
                                            "Coin10000Day", ((int) ((System.currentTimeMillis() - AppPreferences.getInstallTime()) / 86400000l + 1) + "_day"),
                                            "Coin10000Withdraw", "firstTimeWithdraw"});
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        withdrawPending = false;
                        // Default reason, kept when no message marker below matches and no API
                        // code replaces it.
                        String cashFailedReason = "others";
                        // Markers are searched in throwable.toString() in this order, and the
                        // first match wins. This first marker sets the short reason noEnoughMoney
                        // and shows the error dialog. The others show a fixed tip, or the message
                        // itself for the last marker, and use the whole string as the reason.
                        if (throwable.toString().contains("金币不足")) {
                            cashFailedReason = "noEnoughMoney";
                            if (getAttachedView() instanceof GetMoneyFragment)
                                getAttachedView().showErrorDialog();
                        } else if (throwable.toString().contains("今日次数达到限制")){
                            if (getAttachedView() instanceof GetMoneyFragment)
                                getAttachedView().showTip("今日提现次数达到上限");
                            cashFailedReason = throwable.toString();
                        } else if (throwable.toString().contains("余额不足")){
                            if (getAttachedView() instanceof GetMoneyFragment)
                                getAttachedView().showTip("今日总提现额度已满，明天早点来啦");
                            cashFailedReason = throwable.toString();
                        } else if (throwable.toString().contains("签到不满足要求")){
                            if (getAttachedView() instanceof GetMoneyFragment)
                                getAttachedView().showTip("请先在“多赚赚”页面签到");
                            cashFailedReason = throwable.toString();
                        } else if (throwable.toString().contains("当天金币数不足")){
                            if (getAttachedView() instanceof GetMoneyFragment)
                                getAttachedView().showTip("今天赚够1000金币可提现");
                            cashFailedReason = throwable.toString();
                        } else if (throwable.toString().contains("明日再来")){
                            if (getAttachedView() instanceof GetMoneyFragment)
                                getAttachedView().showTip(throwable.toString());
                            cashFailedReason = throwable.toString();
                        } else {
                            // When no marker matches, the network error is shown only for an
                            // ApiException on a GetMoneyFragment.
                            if (getAttachedView() instanceof GetMoneyFragment && throwable instanceof ApiException)
                                getAttachedView().showNetworkError();
                        }

                        // API code handling runs after the message match and can replace its
                        // reason: 1001 sets json_error, and 1002 while offline sets the offline
                        // text. Other codes keep the reason chosen above.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.track("apiAnalysisError",
                                        new String[]{"apiName", "pay", "reason", "json_error"});
                                cashFailedReason = "json_error";
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                cashFailedReason = "本地网络不可用";
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "pay", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "pay", "reason",
                                                TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                        // Sent for every failure, with the amount divided by 100 the same way as
                        // in cashSuccess.
                        EventTracker.track("cashFailed",
                                new String[]{"cashMethod", "wechat",
                                        "cashAmount", String.valueOf(request.getAmount() / 100),
                                        "cashFailed", cashFailedReason
                                });
                    }
                }));
    }
}
