/*
 * Requests the new-user coin reward for the stored user and applies the result on the main
 * scheduler. On success it marks the red bag received, publishes and stores the new coin count,
 * records the coin gain and sends tracking events, then dismisses the attached dialog. Failures
 * show a toast, track ApiException codes, send a zero-coin result event and also dismiss the
 * dialog, so each answered request ends with the dialog closed. Two preference flags are read and
 * then cleared during success, so the first success reports differently from later ones.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.CoinChangeEvent;
import com.daltezo.ahead.CoinRecorder;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.DialogPageView;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.IRewardPresenter;
import com.daltezo.ahead.NewUserRewardApi;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.NewUserRewardResponse;

/**
 * The attached view must be a DialogPageView, since both the success and the failure path end with
 * dismiss().
 */
public class INewUserRewardPresenter extends BasePresenter<DialogPageView> implements IRewardPresenter {
    /**
     * Each presenter instance creates its own reward API object.
     */
    public NewUserRewardApi rewardApi = new NewUserRewardApi();
    /**
     * Captured from the UserManager singleton when the presenter is built.
     */
    public UserManager userManager = UserManager.getInstance();

    public INewUserRewardPresenter(Context context) {
        super(context);
    }

    /**
     * Static accessor for the presenter's context; the success consumer uses it when it records
     * the coin gain.
     */
    public static Context contextOf(INewUserRewardPresenter presenter) {
        return presenter.context;
    }

    /**
     * Returns the UserManager held in the field, which is the same singleton captured at
     * construction.
     */
    public static UserManager userManagerOf(INewUserRewardPresenter presenter) {
        return presenter.userManager;
    }

    @Override
    public void requestReward() {
        GetNewRewardRequest getNewRewardRequest = new GetNewRewardRequest();
        getNewRewardRequest.setAppname(AppInfo.getAppName());
        // getUserInfo() is dereferenced directly, so a UserInfo must already be stored before
        // requestReward is called.
        getNewRewardRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        // Results are observed on the main scheduler because both consumers call the attached
        // view. The subscription is handed to addDisposable and is not kept in a field.
        addDisposable(rewardApi.fetchNewReward(getNewRewardRequest).compose(ResponseTransformers.<NewUserRewardResponse>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main())
                .subscribe(new Consumer<NewUserRewardResponse>() {
                    @Override
                    public void accept(NewUserRewardResponse newUserRewardResponse) throws Exception {
                        // A null body is treated like a failure: the same toast is shown, nothing
                        // is stored or tracked, and the dialog is dismissed.
                        if (newUserRewardResponse == null) {
                            getAttachedView().showToast(getContext().getString(R.string.reqrequest_fail));
                            getAttachedView().dismiss();
                        } else {
                            // The red bag is marked as received before any coin bookkeeping.
                            AppPreferences.markReceiveRedBag();
                            // Subscribers get the new total from the response in the event, and
                            // UserManager is then set to the same value.
                            EventBus.getDefault().post(new CoinChangeEvent(newUserRewardResponse.getCurrentCoinNum()));
                            userManager.setCoinNumber(newUserRewardResponse.getCurrentCoinNum());
                            // The amount gained in this reward, not the new total, is recorded
                            // under the new-user source name.
                            CoinRecorder.of(contextOf(INewUserRewardPresenter.this)).record(CoinRecordFromWhere.fROM_NEW_USER.name, newUserRewardResponse.getObtainCoin());

                            // The first-click flag is read here and cleared on the next line, so
                            // only the first success after the flag was set reports Firstin. The
                            // coin check is exact: an obtainCoin of 5000 gives get5000, while 4999
                            // or 6000 give dontget5000.
                            EventTracker.track("newCashPage1Click",
                                    new String[]{"whetherGet5000Coin", 5000 == newUserRewardResponse.getObtainCoin() ? "get5000" : "dontget5000", "ifFirst", AppPreferences.isNewRedFirstPageFirstClick() ? "Firstin" : "UnFirstin"});
                            AppPreferences.clearNewRedFirstPageFirstClick();

                            // Because the flag is cleared before tracking, newReward is sent once
                            // each time the flag is set.
                            if (AppPreferences.isNewReward()) {
                                AppPreferences.clearNewReward();
                                EventTracker.track("newReward",
                                        new String[]{"ifFirst", "Firstin", "rewardAmount", String.valueOf(newUserRewardResponse.getObtainCoin())});
                            }

                            // This check is looser than the one above: any positive amount counts
                            // as get5000. An obtainCoin of 3000 therefore sends dontget5000 in
                            // newCashPage1Click but get5000 here.
                            if(newUserRewardResponse.getObtainCoin() > 0){
                                EventTracker.track("newCashCoinResultShow", new String[]{"whetherGet5000Coin", "get5000"});
                            }else {
                                EventTracker.track("newCashCoinResultShow", new String[]{"whetherGet5000Coin", "dontget5000"});
                            }

                            // The dialog is dismissed only after all bookkeeping and tracking are
                            // done.
                            getAttachedView().dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast appears for every error, before any classification.
                        getAttachedView().showToast(getContext().getString(R.string.reqrequest_fail));

                        // Only an ApiException is tracked here; the result log and dismiss below run for
                        // every error.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;

                            // Code 1001 is tracked as a json_error analysis event. Code 1002 gets
                            // the fixed local-network reason only while NetworkChangeReceiver
                            // reports no network; otherwise it falls through to the last branch.
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "newUserReward", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "newUserReward", "reason",
                                        "本地网络不可用"});
                            } else {
                                // All other codes send the display message as the reason, or
                                // unknown when that message is empty.
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "newUserReward", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }

                        // A failure sends the same dontget5000 result event as a zero-coin
                        // success.
                        EventTracker.track("newCashCoinResultShow", new String[]{"whetherGet5000Coin", "dontget5000"});
                        getAttachedView().dismiss();
                    }
                }));


    }

}
