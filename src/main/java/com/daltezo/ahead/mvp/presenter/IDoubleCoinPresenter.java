/*
 * Asks the server to multiply a coin reward and shows the outcome on the attached answer view.
 * requestDoubleCoin fills a request with the multiple, the reason, the app name and the current
 * user's uuid, then sends it through DoubleCoinRepository. On success it updates the view and
 * records the coins in CoinRecorder under the same reason. On any failure the view shows a network
 * error, and API errors are also sent to analytics.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AnswerView;
import com.daltezo.ahead.AppInfo;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.DoubleCoinContract;
import com.daltezo.ahead.DoubleCoinRepository;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.DoubleCoinRequest;
import com.daltezo.ahead.bean.response.DoubleCoinResponse;

public class IDoubleCoinPresenter extends BasePresenter<AnswerView> implements DoubleCoinContract {
    /**
     * Created fresh in the constructor for each presenter; it is the only request source used
     * here.
     */
    public DoubleCoinRepository doubleCoinRepository;

    public IDoubleCoinPresenter(Context context) {
        super(context);
        doubleCoinRepository = new DoubleCoinRepository();
    }

    /**
     *
     * @param multiple        加倍倍数
     * @param reason          加倍类型
     * @param obtainCoin      加倍基础金币数
     */
    public void requestDoubleCoin(final int multiple,
                                  final String reason,
                                  final int obtainCoin) {
        // obtainCoin is not sent with the request; it is only added to the server's figures when
        // they are displayed.
        DoubleCoinRequest request = new DoubleCoinRequest();
        request.setMultiple(multiple);
        request.setReason(reason);
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(doubleCoinRepository.fetch(request)
                .compose(ResponseTransformers.<DoubleCoinResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<DoubleCoinResponse>ioToMain())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse doubleCoinResponse) throws Exception {
                        if (doubleCoinResponse != null) {
                            // The local base amount is added to both figures: with currentCoin
                            // 500, server obtainCoin 100 and parameter obtainCoin 50, the view
                            // gets 550 and 150.
                            getAttachedView().showCoins(doubleCoinResponse.getCurrentCoin() + obtainCoin,
                                    doubleCoinResponse.getObtainCoin() + obtainCoin);
                            // Only the server's obtainCoin is recorded (100 in that example),
                            // without the local base amount.
                            CoinRecorder.getInstance(context).record(reason, doubleCoinResponse.getObtainCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs for every throwable, before and regardless of the ApiException
                        // check below.
                        getAttachedView().showNetworkError();
                        // Uses the same three-way tracking split as the other presenters, reported
                        // under apiName doubleCoin.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.track("apiAnalysisError",
                                        new String[]{"apiName", "doubleCoin", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "doubleCoin", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "doubleCoin", "reason",
                                                TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));

    }
}
