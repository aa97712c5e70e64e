/*
 * Loads the user's coin record from CoinRecordService and shows the current, today's and
 * accumulated counts in the CoinDetailView. The accumulated count is also saved in CoinStore. On
 * failure it logs the error, hides loading, shows the empty and error states, and tracks the API
 * error code.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.CoinRecordService;
import com.daltezo.ahead.CoinStore;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.MyCoinContract;
import com.daltezo.ahead.CoinDetailView;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.CoinRecordResponse;

public class IMyCoinPresenter extends BasePresenter<CoinDetailView> implements MyCoinContract {
    public CoinRecordService coinRepository;

    public IMyCoinPresenter(Context context) {
        super(context);
        coinRepository = new CoinRecordService();
    }

    @Override
    public void loadCoinRecord(GetNewRewardRequest request) {
        // Results go through the shared API transformer and then the scheduler transformer before
        // reaching the consumers.
        addDisposable(coinRepository.fetchCoinRecords(request)
            .compose(ResponseTransformers.<CoinRecordResponse>apiTransformer())
            .compose(SchedulerProvider.getInstance().<CoinRecordResponse>getTransformer())
            .subscribe(new Consumer<CoinRecordResponse>() {
                @Override
                public void accept(CoinRecordResponse coinRecordResponse) throws Exception {
                    // A null response leaves the view as it was, loading indicator included.
                    if (coinRecordResponse == null){
                        return;
                    }
                    int allCoin = coinRecordResponse.getAccumulatedGoldcoinNumber();
                    int currentCoin = coinRecordResponse.getCurrentGoldcoinNumber();
                    int todayCoin = coinRecordResponse.getTodayGoldcoinNumber();

                    // showCoinNumbers takes current, today's and accumulated counts in that order,
                    // which differs from the order in which they are read.
                    getAttachedView().showCoinNumbers(currentCoin,todayCoin,allCoin);

                    coinRecordResponse.getRecord();
                    // Only the accumulated count is stored; the current count is shown but not
                    // saved.
                    CoinStore.getInstance().setTotalCoins(allCoin);
                    getAttachedView().hideLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.d("coinRecord", "获取金币纪录失败" + throwable.toString());
                    getAttachedView().hideLoading();
                    getAttachedView().showEmptyState();
                    getAttachedView().showError();
                    // Codes are handled as elsewhere: 1001 as a parse error, 1002 with a fixed
                    // reason when offline, and anything else with its display message.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "goldcoinRecord", "reason", "json_error"});
                        } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "goldcoinRecord", "reason", "本地网络不可用"});
                        } else {
                            EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "goldcoinRecord", "reason",
                                    TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                        }
                    }
                }
            }));
    }
}
