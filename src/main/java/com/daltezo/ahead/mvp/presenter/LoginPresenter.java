/*
 * Drives session start-up and teardown. checkLoginState picks between device login, user login or
 * only a coin refresh, based on what UserManager holds. Device and user login store the returned
 * UserInfo, report bind status, refresh the accumulated coin total into CoinStore and log the
 * boot-time key. WeChat login also posts LoginEvent and, after a short delay, loads config from
 * two endpoints zipped into one ConfigResponse. Every ApiException handler tracks codes the same
 * way: 1001 as json_error, 1002 with the local-network reason when offline, and anything else with
 * its display message.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.LoginView;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.ConfigChangedEvent;
import com.daltezo.ahead.LoginRepository;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.CoinRecordService;
import com.daltezo.ahead.CoinStore;
import com.daltezo.ahead.EmptyMarker;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventReporter;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.ResponseTransformers;
import io.reactivex.Observable;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.SdkLauncher;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.event.LoginEvent;
import com.daltezo.ahead.bean.event.LogoutEvent;
import com.daltezo.ahead.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.LoginUserRequest;
import com.daltezo.ahead.bean.request.LogoutRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequestV2;
import com.daltezo.ahead.bean.request.WxLoginRequest;
import com.daltezo.ahead.bean.response.CoinRecordResponse;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Handles device, user and WeChat login, logout, coin totals and config loading; results are
 * delivered to the attached LoginView on the main scheduler.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements EmptyMarker {
    /**
     * One repository per presenter carries the device, user, WeChat and logout requests.
     */
    public LoginRepository loginApi = new LoginRepository();//登录请求
    public UserManager userManager = UserManager.getInstance();
    /**
     * ConfigApi is a singleton; queryConfig both queries through it and saves the merged result
     * into it.
     */
    public ConfigApi configApi = ConfigApi.getInstance();
    /**
     * Source of the accumulated coin total that fetchCoinTotal writes into CoinStore.
     */
    public CoinRecordService coinRecordApi = new CoinRecordService();

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * Static forwarders like this one give the anonymous consumers and outside callers access to
     * instance members.
     */
    public static void fetchCoinTotalOf(LoginPresenter presenter) {
        presenter.fetchCoinTotal();
    }

    public static UserManager userManagerOf(LoginPresenter presenter) {
        return presenter.userManager;
    }

    public static ConfigApi configApiOf(LoginPresenter presenter) {
        return presenter.configApi;
    }

    /**
     * Logs in by device id and app name alone, so it works before any user uuid is stored.
     */
    public void loginDevice() {
        LoginDeviceRequest loginDeviceRequest = new LoginDeviceRequest();
        loginDeviceRequest.setDeviceCode(AppInfo.getDeviceId());
        loginDeviceRequest.setAppname(AppInfo.getAppName());
        addDisposable(loginApi.loginDevice(loginDeviceRequest).compose(ResponseTransformers.<UserInfo>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // On success, the user is saved before bind status is reported and coins
                        // are fetched, because fetchCoinTotal reads the stored user's uuid.
                        if (userInfo != null) {
                            userManagerOf(LoginPresenter.this).saveUserInfo(userInfo);
                            reportBindStatus(userInfo);
                            //缓存金币总数
                            fetchCoinTotal();
                            // The boot-time key value is logged only after a successful login.
                            EventReporter.getInstance().log(SdkLauncher.getBootTimeKey().getValue());
                        } else {
                            // A null body clears the stored user. loginUser, by contrast, leaves
                            // the stored user in place.
                            userManagerOf(LoginPresenter.this).clearUserInfo();
                        }
                        // The coin number falls back to 0 when the body is null, and the view is
                        // notified even then, with null.
                        userManagerOf(LoginPresenter.this).setCoinNumber(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                        getAttachedView().onUserInfoLoaded(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that are not ApiException are dropped: no toast, no tracking and
                        // no view callback.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtils.show(apiException.getDisplayMessage());
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "loginDevice", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginDevice", "reason",
                                        "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginDevice", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Clears the local session first and then tells the server; the request's outcome does not
     * change local state.
     */
    public void logout() {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setDeviceCode(AppInfo.getDeviceId());
        // The uuid must be read before the stored user is replaced with null on the next line.
        logoutRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        // Local state is reset and LogoutEvent is posted before the request is sent, so listeners
        // see the logout whatever the server answers.
        userManager.saveUserInfo(null);
        userManager.setCoinNumber(0);
        EventBus.getDefault().post(new LogoutEvent());
        addDisposable(loginApi.logout(logoutRequest).compose(ResponseTransformers.<String>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main()).subscribe(new Consumer<String>() {
                    // The server's reply is ignored; only failures produce a toast and tracking.
                    @Override
                    public void accept(String response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtils.show(apiException.getDisplayMessage());
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "logout", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "logout", "reason",
                                        "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "logout", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    public void checkLoginState() {
        UserInfo userInfo = userManager.getUserInfo();
        // Not logged in: refresh coins and log boot time. Logged in with no stored user: device
        // login. Logged in with a user but no step target: refresh coins and log. Otherwise the
        // stored uuid decides: null means device login, present means user login.
        if (!userManager.isLoggedIn()) {
            //处理tourist
            fetchCoinTotal();
            EventReporter.getInstance().log(SdkLauncher.getBootTimeKey().getValue());
        } else if (userInfo == null) {
            loginDevice();
        } else {
            if (!userManager.hasStepTarget()) {
                fetchCoinTotal();
                EventReporter.getInstance().log(SdkLauncher.getBootTimeKey().getValue());
            } else {
                String userUuid = userInfo.getUserUuid();
                if (userUuid == null) {
                    loginDevice();
                } else {
                    loginUser(userUuid);
                }
            }
        }
    }

    /**
     * Writes the accumulated coin total into CoinStore. It is final and is called after every
     * successful login path.
     */
    public final void fetchCoinTotal() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        // Reads the user through the singleton rather than the field and dereferences it, so a
        // stored user is expected here.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo.getAppName());
        addDisposable(coinRecordApi.fetchCoinRecords(request)
                .compose(ResponseTransformers.<CoinRecordResponse>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main())
                .subscribe(coinRecordResponse -> {
                    // A null response and every error leave CoinStore unchanged, since the error
                    // consumer is empty.
                    if (coinRecordResponse != null) {
                        CoinStore.getInstance().setTotalCoins(coinRecordResponse.getAccumulatedGoldcoinNumber());
                    }
                }, throwable -> {
                }));
    }

    /**
     * Static forwarder to reportBindStatus for callers outside the instance.
     */
    public static void reportBindStatusOf(LoginPresenter presenter, UserInfo userInfo) {
        presenter.reportBindStatus(userInfo);
    }

    /**
     * Re-logs in an already known user by uuid only.
     */
    public void loginUser(String uuid) {
        LoginUserRequest loginDeviceRequest = new LoginUserRequest();
        loginDeviceRequest.setUserUuid(uuid);
        addDisposable(loginApi.loginUser(loginDeviceRequest).compose(ResponseTransformers.<UserInfo>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            userManagerOf(LoginPresenter.this).saveUserInfo(userInfo);
                            reportBindStatus(userInfo);
                            fetchCoinTotal();
                            EventReporter.getInstance().log(SdkLauncher.getBootTimeKey().getValue());
                        }
                        // A null body leaves the stored user in place, but the coin number still
                        // drops to 0 and the view receives null.
                        userManagerOf(LoginPresenter.this).setCoinNumber(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                        getAttachedView().onUserInfoLoaded(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // Every ApiException except code 1002 clears the login state, so a
                            // 1002 error leaves the user logged in.
                            if (!("1002".equals(apiException.getCode())))
                                userManagerOf(LoginPresenter.this).clearLoginState();
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "loginUser", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginUser", "reason",
                                        "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginUser", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                        // hideLoading runs for every error, whether ApiException or not.
                        getAttachedView().hideLoading();
                    }
                }));
    }

    /**
     * Exchanges a WeChat authorization code, together with the device id and app name, for a
     * UserInfo.
     */
    public void loginWx(String code) {
        WxLoginRequest wxLoginRequest = new WxLoginRequest();
        wxLoginRequest.setAppname(AppInfo.getAppName());
        wxLoginRequest.setCode(code);
        wxLoginRequest.setDeviceCode(AppInfo.getDeviceId());
        addDisposable(loginApi.loginWx(wxLoginRequest).compose(ResponseTransformers.<UserInfo>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(final UserInfo userInfo) throws Exception {
                        if (userInfo != null) { //有可能为null
                            userManagerOf(LoginPresenter.this).saveUserInfo(userInfo);
                            // The coin number is set from the login response right away; the
                            // accumulated total is fetched separately below.
                            userManagerOf(LoginPresenter.this).setCoinNumber(userInfo.getGoldcoinNumber());
                            EventBus.getDefault().post(new LoginEvent());
                            // Dismissing the other-device dialog and loading config run as a UI
                            // task after a delay of 50. userInfo is final so the task can read its
                            // uuid.
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new OtherDeviceLoginDialogDismissEvent());
                                    queryConfig(userInfo.getUserUuid());
                                }
                            }, 50);
                            //缓存金币总数
                            fetchCoinTotal();
                            EventReporter.getInstance().log(SdkLauncher.getBootTimeKey().getValue());

                            // setLoginSuccess is called only when the attached view is a
                            // LoginActivity, in both consumers.
                            if (getAttachedView() instanceof LoginActivity) {
                                getAttachedView().setLoginSuccess(true);
                            }

                            EventTracker.track("loginSuccess");//login success

                        } else EventTracker.track("loginFailed", new String[]{"loginFailed", "others"});
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            getAttachedView().showToast(apiException.getDisplayMessage());
                            // Any ApiException clears the login state here, including 1002, unlike
                            // loginUser.
                            userManagerOf(LoginPresenter.this).clearLoginState();
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "loginWx", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginWx", "reason",
                                        "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginWx", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                        if (getAttachedView() instanceof LoginActivity) {
                            getAttachedView().setLoginSuccess(false);
                        }
                        // loginFailed is tracked for every error, with the throwable's toString as
                        // the reason.
                        EventTracker.track("loginFailed", new String[]{"loginFailed", throwable.toString()});
                    }
                }));
    }

    /**
     * Sends one ifBind event classified from the user's WeChat openid and phone.
     */
    public final void reportBindStatus(UserInfo userInfo) {

        // With no user, nothing is tracked.
        if (userInfo == null) return;

        // An empty openid means tourist, whatever the phone. An openid with an empty phone gives
        // user_unBind_wx. Both present gives user_Bind_wx.
        if (TextUtils.isEmpty(userInfo.getWeixinOpenid())) {

            EventTracker.track("ifBind", "tourist");//tourist

        } else if (TextUtils.isEmpty(userInfo.getPhone())) {

            EventTracker.track("ifBind", "user_unBind_wx");//user_unBind_wx

        } else {

            EventTracker.track("ifBind", "user_Bind_wx");//user_Bind_wx
        }
    }

    /**
     * Builds both config requests; the uuid goes only into the first, the second carries just the
     * app name.
     */
    public void queryConfig(String userUuid) {
        QueryConfigRequest queryConfigRequest = new QueryConfigRequest();
        queryConfigRequest.setUserUuid(userUuid);
        queryConfigRequest.setAppname(AppInfo.getAppName());
        // Nothing is sent yet; both requests start when the zip below is subscribed.
        Observable<ConfigResponse> configResponse = configApi.query(queryConfigRequest)
                .compose(ResponseTransformers.<ConfigResponse>apiTransformer());

        QueryConfigRequestV2 queryConfigRequestV2 = new QueryConfigRequestV2();
        queryConfigRequestV2.setAppname(AppInfo.getAppName());
        Observable<ConfigResponse> configResponseV2 = configApi.queryV2(queryConfigRequestV2)
                .compose(ResponseTransformers.<ConfigResponse>apiTransformer());

        // zip waits for one ConfigResponse from each request and combines them with
        // ConfigResponse.merge. If either request fails, the error consumer runs and no merge
        // happens.
        addDisposable(Observable.zip(configResponse, configResponseV2, ConfigResponse::merge)
                .observeOn(SchedulerProvider.getInstance().main()).subscribe(new Consumer<ConfigResponse>() {
            @Override
            public void accept(ConfigResponse response) throws Exception {
                // The result of saveConfig decides the rest. Only when it reports the config ready
                // is the ad percent stored, a LoginActivity finished and ConfigChangedEvent
                // posted.
                if (configApiOf(LoginPresenter.this).saveConfig(response).isConfigReady()) {
                    // IdiomFragment.saveScrollDp's store (IdiomFragment waits on the ad dialogs)
                    SpHelper.getInstance().putFloat("sp_i_d_a_p", response.getIdiomDisplayAdPercent());

                    if (getAttachedView() instanceof LoginActivity) {
                        ((LoginActivity) getAttachedView()).finish();
                    }
                    EventBus.getDefault().post(new ConfigChangedEvent());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    // The server's display message is preferred; when it is empty, the view shows
                    // a fixed login-failed retry toast instead. Errors that are not ApiException
                    // show nothing.
                    if (apiException != null && !TextUtils.isEmpty(apiException.getDisplayMessage()))
                        ToastUtils.show(apiException.getDisplayMessage());
                    else getAttachedView().showToast("登录失败，请重试");
                    if ("1001".equals(apiException.getCode())) {
                        EventTracker.track("apiAnalysisError", new String[]{"apiName", "query", "reason", "json_error"});
                    } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                        EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "query", "reason",
                                "本地网络不可用"});
                    } else {
                        EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "query", "reason",
                                TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                    }
                }
            }
        }));
    }

    public boolean isWxAvailable(IWXAPI api) {
        // True only when WeChat is installed and its supported API level is at least the open
        // SDK's Build.SDK_INT.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.SDK_INT;
    }
}
