/*
 * Runs two server calls and one local coin change for a turntable screen. requestDoubleCoin and
 * convertTurntableCoin each build a request from the app name and the current user's uuid and send
 * it through TurntableApi. Each response passes through apiTransformer and ioToMainScheduler. A
 * non-null result is passed to the attached view, and its obtained coins are recorded with
 * CoinRecorder under FROM_TURNTABLE_EXTRA. Any ApiException is sent to EventTracker under one
 * three-way classification by code, and each subscription is handed to addDisposable. Balance
 * reads and coin additions go straight to the shared UserManager singleton.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.TurntableContract;
import com.daltezo.ahead.TurntableApi;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.TurntableGameRequest;
import com.daltezo.ahead.bean.request.TurntableToCoinRequest;
import com.daltezo.ahead.bean.response.DoubleCoinResponse;
import com.daltezo.ahead.bean.response.TurntableToCoinResponse;
import com.daltezo.ahead.TurntableView;
import com.daltezo.ahead.CoinRecorder;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.AppInfo;

public class TurntablePresenter extends BasePresenter<TurntableView> implements TurntableContract{
    /**
     * Created once per presenter and reused by both network calls.
     */
    public TurntableApi turntableApi = new TurntableApi();
    /**
     * Shared singleton; both calls read the current user's uuid from it, and getCoinBalance and
     * addCoins also use it.
     */
    public UserManager userManager = UserManager.getInstance();

    public TurntablePresenter(Context context) {
        super(context);
    }

    @Override
    public void requestDoubleCoin() {
        // A fresh request is built on every call, so nothing carries over between calls.
        TurntableGameRequest turntableRequest = new TurntableGameRequest();
        turntableRequest.setAppname(AppInfo.getAppName());
        turntableRequest.setUserUuid(userManager.getCurrentUser().getUserUuid());
        // The subscription is handed to addDisposable from BasePresenter, so the callbacks below
        // are tied to this presenter.
        addDisposable(turntableApi
                .turntableGame(turntableRequest)
                .compose(ResponseTransformers.<DoubleCoinResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<DoubleCoinResponse>ioToMainScheduler())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse doubleCoinResponse) throws Exception {
                        // A null response skips both the view update and the coin record.
                        if(doubleCoinResponse != null){
                            // The view gets the current total and the obtained amount, in that
                            // order.
                            getAttachedView().onCoinUpdated(doubleCoinResponse.getCurrentCoin(),doubleCoinResponse.getObtainCoin());
                            // Only the obtained amount is recorded, not the current total. It is
                            // recorded after the view has been told.
                            CoinRecorder.getInstance(context).record(CoinRecordFromWhere.FROM_TURNTABLE_EXTRA.name, doubleCoinResponse.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an ApiException is tracked; any other Throwable is skipped.
                        if (!(throwable instanceof ApiException)) return;
                        ApiException ex = (ApiException) throwable;
                        // Code "1001" is tracked as a parse failure and carries no code field.
                        // Code "1002" gets the local-network reason only when
                        // NetworkChangeReceiver.isNetworkAvailable is false. If the device is connected,
                        // a 1002 falls through to the generic branch.
                        if ("1001".equals(ex.getCode())) {
                            // EventTracker gets a flat array of alternating keys and values, so
                            // "apiName" is paired with "turntableRedEnvelopeCoin".
                            EventTracker.track("apiAnalysisError", new String[]{
                                    "apiName", "turntableRedEnvelopeCoin",
                                    "reason", "json_error"});
                        } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            EventTracker.track("apiException", new String[]{
                                    "code", ex.getCode(),
                                    "apiName", "turntableRedEnvelopeCoin",
                                    "reason", "本地网络不可用"});
                        } else {
                            // TextUtils.isEmpty is true for null as well as "", so a missing
                            // display message is reported as "unknown".
                            EventTracker.track("apiException", new String[]{
                                    "code", ex.getCode(),
                                    "apiName", "turntableRedEnvelopeCoin",
                                    "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                        }
                    }
                })
        );
    }

    @Override
    public int getCoinBalance() {
        // The balance comes from UserManager alone, not from any earlier response.
        return userManager.getCoinBalance();
    }

    @Override
    public void convertTurntableCoin(final int needCoin, int id) {
        TurntableToCoinRequest request = new TurntableToCoinRequest();
        request.setAppname(AppInfo.getAppName());
        // id is the only caller-supplied value sent to the server.
        request.setId(id);
        request.setUserUuid(userManager.getCurrentUser().getUserUuid());
        addDisposable(turntableApi
                .turntableToCoin(request)
                .compose(ResponseTransformers.<TurntableToCoinResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<TurntableToCoinResponse>ioToMainScheduler())
                .subscribe(new Consumer<TurntableToCoinResponse>() {
                    @Override
                    public void accept(TurntableToCoinResponse turntableToCoinResponse) throws Exception {
                        if(turntableToCoinResponse != null){
                            // The view gets the captured needCoin together with the whole
                            // response. For example, needCoin 500 arrives at onCoinExchanged as
                            // 500, whatever the server returns.
                            getAttachedView().onCoinExchanged(needCoin,turntableToCoinResponse);
                            // This uses the same record tag as requestDoubleCoin, so records from
                            // both calls cannot be told apart by tag.
                            CoinRecorder.getInstance(context).record(CoinRecordFromWhere.FROM_TURNTABLE_EXTRA.name, turntableToCoinResponse.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This branch has the same check and the same error classification as
                        // requestDoubleCoin; only the apiName differs.
                        if (!(throwable instanceof ApiException)) return;
                        ApiException ex = (ApiException) throwable;
                        if ("1001".equals(ex.getCode())) {
                            EventTracker.track("apiAnalysisError", new String[]{
                                    "apiName", "turntableToCoin",
                                    "reason", "json_error"});
                        } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            EventTracker.track("apiException", new String[]{
                                    "code", ex.getCode(),
                                    "apiName", "turntableToCoin",
                                    "reason", "本地网络不可用"});
                        } else {
                            EventTracker.track("apiException", new String[]{
                                    "code", ex.getCode(),
                                    "apiName", "turntableToCoin",
                                    "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                        }
                    }
                })
        );
    }

    @Override
    public void addCoins(int count) {
        // A zero count returns early, while negative counts still reach UserManager.addCoins.
        if(count == 0)return;

        userManager.addCoins(count);
    }
}
