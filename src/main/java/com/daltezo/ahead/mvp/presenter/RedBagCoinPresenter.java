/*
 * Sends two reward requests through RedBagCoinModel and reports each outcome to the attached view.
 * Both follow one pipeline: build the request bean, pass the call through
 * ResponseTransformers.apiTransformer, subscribe on an io thread, deliver on SchedulerProvider's
 * mainThread scheduler, and register the subscription with addDisposable from BasePresenter. On
 * success, shared state is updated first: the UserSession coin total for the new-user bag, and the
 * StatisticsManager entries for the coin request. The view is called after that. Every failure
 * calls onRequestFailed, and an ApiException also records one tracking event chosen by error code
 * and network state.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.RedBagCoinView;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.CoinChangeEvent;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.RedBagCoinContract;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.StatisticsManager;
import com.daltezo.ahead.UserSession;
import com.daltezo.ahead.bean.request.NewUserRedBagRequest;
import com.daltezo.ahead.bean.request.RedBagCoinRequest;
import com.daltezo.ahead.bean.response.NewUserRedBagResponse;
import com.daltezo.ahead.bean.response.RedBagCoinResponse;
import com.daltezo.ahead.mvp.model.RedBagCoinModel;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the new-user red bag and red-bag coin requests; results go to the attached
 * RedBagCoinView.
 */
public class RedBagCoinPresenter extends BasePresenter<RedBagCoinView> implements RedBagCoinContract {

    /**
     * Shared session singleton that supplies the user uuid for requests and receives the new coin
     * total.
     */
    public UserSession userSession;

    /**
     * Issues both network calls; a new model is built for each presenter from its context.
     */
    public RedBagCoinModel redBagModel;

    public RedBagCoinPresenter(Context context) {
        super(context);
        redBagModel = new RedBagCoinModel(context);
        userSession = UserSession.getInstance();
    }

    /**
     * Claims the new-user red bag; the view receives the whole response, not only the coin count.
     */
    @Override
    public void requestNewUserRedBag(int multiple) {
        NewUserRedBagRequest request = new NewUserRedBagRequest();
        request.setAppname(AppInfo.getAppName());
        // The multiple argument is sent as the request type unchanged.
        request.setType(multiple);
        // The uuid is read straight from the session's user info, so that info must be loaded
        // before this is called.
        request.setUserUuid(userSession.getUserInfo().getUserUuid());
        // subscribeOn puts the network call on an io thread, while observeOn moves both consumers
        // to the main scheduler, where the view is touched.
        addDisposable(redBagModel.requestNewUserRedBag(request)
                .compose(ResponseTransformers.apiTransformer())
                .observeOn(SchedulerProvider.getInstance().mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<NewUserRedBagResponse>() {
                    @Override
                    public void accept(NewUserRedBagResponse newUserRedBagResponse) throws Exception {
                        // A null response ends handling quietly: no event, no stored total, no
                        // view call and no failure callback.
                        if (newUserRedBagResponse == null) {
                            return;
                        }
                        // The server's new total goes to the listeners (the walk tab) and is stored,
                        // as the other rewards hand it on; the result page shows the coins itself.
                        EventBus.getDefault().post(new CoinChangeEvent(newUserRedBagResponse.getCurrentCoinNum(), true));
                        userSession.setCurrentCoin(newUserRedBagResponse.getCurrentCoinNum());
                        // The view is told last, after the event is posted and the session total
                        // is stored.
                        getAttachedView().showNewUserCoin(newUserRedBagResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view hears of every failure, whatever its type, before any tracking
                        // happens.
                        getAttachedView().onRequestFailed();
                        // Tracking covers ApiException only; any other Throwable reaches the view
                        // but is not tracked.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            // Code 1001 is tracked as an analysis error with reason json_error;
                            // code 1002 counts as a local network failure only while
                            // NetworkChangeReceiver reports no network, and otherwise falls to the
                            // generic branch.
                            if ("1001".equals(exception.getCode())) {
                                EventTracker.trackEvent("apiAnalysisError",
                                        "apiName", "queryIdiomDetail",
                                        "reason", "json_error");
                            } else if ("1002".equals(exception.getCode())
                                    && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "queryIdiomDetail",
                                        "reason", "本地网络不可用");
                            } else {
                                // Example: code 1002 while the network is up lands here, tracked
                                // with the display message, or with unknown when that message is
                                // empty.
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "queryIdiomDetail",
                                        "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ?
                                                "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Cashes in the step-unit entries held by StatisticsManager; no user uuid or app name is set
     * on this request.
     */
    @Override
    public void requestRedBagCoin() {
        RedBagCoinRequest request = new RedBagCoinRequest();
        // Entries are read when the request is sent but cleared only on success, so a failed or
        // null response leaves them for the next try.
        request.setUnits(StatisticsManager.getInstance().getEntries());
        addDisposable(redBagModel.requestRedBagCoin(request)
                .compose(ResponseTransformers.apiTransformer())
                .observeOn(SchedulerProvider.getInstance().mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<RedBagCoinResponse>() {
                    @Override
                    public void accept(RedBagCoinResponse redBagCoinResponse) throws Exception {
                        // On a null response the entries are kept and the view is not called.
                        if (redBagCoinResponse == null) {
                            return;
                        }
                        // The units sent are paid now, so the next red bag counts only later ones.
                        StatisticsManager.getInstance().clear();
                        getAttachedView().showRedBagCoin(redBagCoinResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure handling as the new-user request, including the same
                        // tracked apiName.
                        getAttachedView().onRequestFailed();
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                                EventTracker.trackEvent("apiAnalysisError",
                                        "apiName", "queryIdiomDetail",
                                        "reason", "json_error");
                            } else if ("1002".equals(exception.getCode())
                                    && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "queryIdiomDetail",
                                        "reason", "本地网络不可用");
                            } else {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "queryIdiomDetail",
                                        "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ?
                                                "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

}
