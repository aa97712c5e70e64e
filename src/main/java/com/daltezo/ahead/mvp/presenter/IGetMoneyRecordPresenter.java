/*
 * Loads the user's withdrawal records and shows them, or an empty state, on the attached view.
 * loadRecords builds the request from the app name and the current user's uuid and hands it to
 * queryRecords, which can also be called directly with a prepared request. Records come through
 * MoneyRecordService. Any error shows a network error, and API failures are also tracked under
 * apiName get.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppInfo;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.GetMoneyRecordContract;
import com.daltezo.ahead.GetMoneyRecordView;
import com.daltezo.ahead.MoneyRecordService;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;

import java.util.List;

public class IGetMoneyRecordPresenter extends BasePresenter<GetMoneyRecordView> implements GetMoneyRecordContract {

    /**
     * Created in the constructor for each presenter; it is the only data source used here.
     */
    public MoneyRecordService recordRepository;

    public IGetMoneyRecordPresenter(Context context) {
        super(context);
        recordRepository = new MoneyRecordService();
    }

    @Override
    public void queryRecords(GetNewRewardRequest request) {
        addDisposable(recordRepository.fetchRecords(request)
                .compose(ResponseTransformers.<List<GetMoneyRecordBean>>apiTransformer())
                .compose(SchedulerProvider.getInstance().<List<GetMoneyRecordBean>>ioToMain())
                .subscribe(new Consumer<List<GetMoneyRecordBean>>() {
                    @Override
                    public void accept(List<GetMoneyRecordBean> getMoneyRecordBeans) throws Exception {
                        // An empty list shows the empty state; a list with entries goes to
                        // showRecords as received.
                        if (getMoneyRecordBeans.size() == 0 || getMoneyRecordBeans == null) {
                            getAttachedView().showEmpty();
                        } else {
                            getAttachedView().showRecords(getMoneyRecordBeans);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure shows the network error first. Only an ApiException is
                        // then split into the 1001 case, the offline 1002 case and the general
                        // tracking case.
                        getAttachedView().showNetworkError();
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.track("apiAnalysisError",
                                        new String[]{"apiName", "get", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "get", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "get", "reason",
                                                TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadRecords() {
        // The uuid is read from UserManager's current user at call time, not stored in the
        // presenter.
        final GetNewRewardRequest recordRequest = new GetNewRewardRequest();
        recordRequest.setAppname(AppInfo.getAppName());
        recordRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // Delegates to queryRecords, so both entry points share the same display and error
        // handling.
        queryRecords(recordRequest);
    }
}
