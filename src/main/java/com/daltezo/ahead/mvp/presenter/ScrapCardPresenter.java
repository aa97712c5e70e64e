/*
 * Sends one scratch-card game request for a card id and turns the reply into a coin result on the
 * view. On success it records the coins won in CoinRecorder under the card source and stores the
 * server's coin total in UserSession. If a view is attached, it then passes the coin amount along
 * with the layout and video options. Failures reach no view method; only an ApiException is
 * tracked, by code and network state.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.ApiClient;
import com.daltezo.ahead.StepApi;
import com.daltezo.ahead.ScrapCardView;
import com.daltezo.ahead.CoinRecorder;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.ScrapCardContract;
import com.daltezo.ahead.UserSession;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.ScrapingCardGameRequest;
import com.daltezo.ahead.bean.response.CoinLayoutParams;
import com.daltezo.ahead.bean.response.ScrapingCardGameResponse;

public class ScrapCardPresenter extends BasePresenter<ScrapCardView> implements ScrapCardContract {

    /**
     * Server API singleton used for the game call.
     */
    public StepApi apiClient;
    public UserSession userSession;

    public ScrapCardPresenter(Context context) {
        super(context);
        apiClient = ApiClient.getServerApi();
        userSession = UserSession.getInstance();
    }

    /**
     * Reads the session total that requestScrapCard updates after each win.
     */
    @Override
    public int getCoinCount() {
        return userSession.getCoinCount();
    }

    /**
     * User info must be loaded, since its uuid is read directly; the card id is sent unchanged.
     */
    @Override
    public void requestScrapCard(int id) {

        ScrapingCardGameRequest request = new ScrapingCardGameRequest();
        request.setId(id);
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(userSession.getUserInfo().getUserUuid());

        // Results are observed on SchedulerProvider's mainThread scheduler; no subscribeOn is
        // applied.
        addDisposable(apiClient.scrapingCardGame(request)
                .compose(ResponseTransformers.apiTransformer())
                .observeOn(SchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<ScrapingCardGameResponse>() {
                    @Override
                    public void accept(ScrapingCardGameResponse response) throws Exception {
                        // A null reply records no coins, leaves the session total as it is and
                        // shows nothing.
                        if (response == null) {
                            return;
                        }

                        // Recorded before the view check, so the win is logged even when no view
                        // is attached.
                        CoinRecorder.getInstance(context).record(
                                CoinRecordFromWhere.FROM_CARD.name,
                                response.getObtainCoin());

                        // The stored total is the server's value, not the local total plus
                        // obtainCoin.
                        userSession.setCurrentCoin(response.getCurrentCoin());

                        ScrapCardView view = getAttachedView();
                        if (view != null) {
                            // The layout params are read without a null check, so when a view is
                            // attached the reply must carry them.
                            CoinLayoutParams coinLayoutParam = response.getCoinLayoutParam();

                            // Arguments in order: coins won, then the incentive video flag and
                            // multiple from the layout params, then the response's own video flag,
                            // then the active coin and its page.
                            view.showCoinResult(response.getObtainCoin(),
                                    coinLayoutParam.isDisplayIncentiveVideo(),
                                    coinLayoutParam.getMultiple(),
                                    response.isDisplayVideo(),
                                    coinLayoutParam.getActiveCoin(),
                                    coinLayoutParam.getActiveCoinPage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            // Only an ApiException is cast and logged here; other failure types
                            // are skipped.
                            ApiException exception = (ApiException) throwable;
                            // 1001 is tracked as a parse error, and 1002 as a local network
                            // failure only while NetworkChangeReceiver reports no network. Every
                            // other case is tracked with the display message, or with unknown when
                            // that message is empty.
                            if ("1001".equals(exception.getCode())) {
                                EventTracker.trackEvent("apiAnalysisError",
                                        "apiName", "scrapingCardGameByVCode7",
                                        "reason", "json_error");
                            } else if ("1002".equals(exception.getCode())
                                    && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "scrapingCardGameByVCode7",
                                        "reason", "本地网络不可用");
                            } else {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "scrapingCardGameByVCode7",
                                        "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ?
                                                "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                }));
    }
}
