/*
 * Fetches app configuration from two endpoints at once, merges the two answers and stores the
 * result. queryConfig builds the second request itself from the app name. It zips both calls so
 * that merge runs only once each has produced a response. The merged value goes to the
 * repository's saveConfig, and what that returns is kept in config. When the stored config reports
 * ready, the idiom ad percentage is saved and a ConfigChangedEvent is posted for listeners;
 * failures only feed analytics, and the attached view is never called.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.ConfigChangedEvent;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.ConfigContract;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.BaseView;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.ResponseTransformers;
import io.reactivex.Observable;
import com.daltezo.ahead.SchedulerProvider;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequestV2;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.mvp.view.fragment.IdiomFragment;

public class IConfigPresenter extends BasePresenter<BaseView> implements ConfigContract {
    /**
     * Obtained once from ConfigApi.getInstance() in the constructor; the step getters and
     * queryConfig all go through it.
     */
    public ConfigApi configRepository;
    /**
     * Holds the value returned by saveConfig for the last non-null merged response; it stays null
     * until a query succeeds, and the step getters do not read it.
     */
    public ConfigResponse config;

    public IConfigPresenter(Context context) {
        super(context);
        configRepository = ConfigApi.getInstance();
    }

    /**
     * Reads from the repository rather than from config, so it does not depend on queryConfig
     * having run in this presenter.
     */
    public ConfigResponse.TargetStepCfgBean getTargetStepCfg(){
        return configRepository.targetStepCfg();
    }

    public ConfigResponse.StepRewardCfgBean getStepRewardCfg(){
        return configRepository.stepRewardCfg();
    }

    @Override
    public void queryConfig(QueryConfigRequest request) {
        final Observable<ConfigResponse> configV1Call = configRepository.query(request)
                .compose(ResponseTransformers.<ConfigResponse>apiTransformer());
        final QueryConfigRequestV2 requestV2 = new QueryConfigRequestV2();
        requestV2.setAppname(AppInfo.getAppName());
        Observable<ConfigResponse> configV2Call = configRepository.queryV2(requestV2)
                .compose(ResponseTransformers.<ConfigResponse>apiTransformer());
        // zip pairs the first item of each call and passes them to ConfigResponse.merge in v1, v2
        // order; if either call fails, the zipped stream fails and nothing is saved.
        addDisposable(Observable.zip(configV1Call, configV2Call, ConfigResponse::merge)
                .compose(SchedulerProvider.getInstance().<ConfigResponse>ioToMain())
                .subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse configResponse) throws Exception {
                        if (configResponse != null) {
                            // The saved result, not the raw merged response, is what gets checked
                            // and kept in config.
                            config = configRepository.saveConfig(configResponse);
                            if (config.isConfigReady()) {
                                IdiomFragment.saveScrollDp(config.getIdiomDisplayAdPercent());
                                EventBus.getDefault().post(new ConfigChangedEvent());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ApiException is reported, and any other throwable ends here without
                        // tracking. Code 1001 is logged as apiAnalysisError with reason
                        // json_error. Code 1002 gets the fixed offline reason only while
                        // NetworkChangeReceiver reports no network. Every other case logs the
                        // display message, or unknown when that message is empty.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.track("apiAnalysisError",
                                        new String[]{"apiName", "query", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "query", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException",
                                        new String[]{"code", ex.getCode(), "apiName", "query", "reason",
                                                TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));

    }
}
