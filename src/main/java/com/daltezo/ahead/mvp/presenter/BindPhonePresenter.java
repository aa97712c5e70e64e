/*
 * Drives phone binding: sending a verification code, then binding the phone with a request. Both
 * calls go through the shared PhoneModel, unwrap the reply with the API transformer, switch to the
 * main thread and report to the attached DismissableView through toasts, hiding or finishing.
 * Their error paths classify ApiException codes into analytics events the same way. Code 1001
 * becomes apiAnalysisError with reason json_error. Code 1002 while the network flag is false
 * becomes apiException with a fixed reason. Any other code becomes apiException with the display
 * message or "unknown".
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.BindPhoneContract;
import com.daltezo.ahead.DismissableView;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.PhoneModel;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.bean.request.BoundPhoneRequest;
import com.daltezo.ahead.bean.request.SendMessageRequest;

public class BindPhonePresenter extends BasePresenter<DismissableView>
        implements BindPhoneContract {

    /**
     * One model instance per presenter, created with it and used by both calls.
     */
    public PhoneModel phoneModel = new PhoneModel();

    public BindPhonePresenter(Context context) {
        super(context);
    }

    /**
     * On success the view shows a toast and is then hidden. On any failure a toast is shown first,
     * and then only ApiException failures are tracked, so other throwables produce no event.
     */
    public void sendVerifyCode(SendMessageRequest request) {
        addDisposable(phoneModel.sendVerifyCode(request)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe(
                        (String s) -> {
                            getAttachedView().showToast("发送验证码成功");
                            getAttachedView().hideView();
                        },
                        e -> {
                            // This toast is shown for every error type, before the ApiException
                            // check.
                            getAttachedView().showToast("发送验证码失败");
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                // The literal is compared against the code, so a null code falls
                                // through to the final branch instead of throwing.
                                if ("1001".equals(apiException.getCode())) {
                                    EventTracker.track("apiAnalysisError",
                                            new String[]{"apiName", "sendCode", "reason", "json_error"});
                                } else if ("1002".equals(apiException.getCode())
                                        && !NetworkChangeReceiver.isNetworkAvailable) {
                                    // Code 1002 gets this fixed reason only while
                                    // NetworkChangeReceiver.isNetworkAvailable is false. With the
                                    // flag true it lands in the generic branch below.
                                    EventTracker.track("apiException",
                                            new String[]{"code", apiException.getCode(),
                                                    "apiName", "sendCode", "reason", "本地网络不可用"});
                                } else {
                                    // The reason is the display message, or "unknown" when that
                                    // message is null or empty, so the tracked array never carries
                                    // a null reason.
                                    EventTracker.track("apiException",
                                            new String[]{"code", apiException.getCode(),
                                                    "apiName", "sendCode", "reason",
                                                    TextUtils.isEmpty(apiException.getDisplayMessage())
                                                            ? "unknown" : apiException.getDisplayMessage()});
                                }
                            }
                        }
                ));
    }

    /**
     * On success shows a toast, finishes the view and tracks bindSuccess. The reply body string is
     * not used.
     */
    public void bindPhone(BoundPhoneRequest request) {
        addDisposable(phoneModel.bindPhone(request)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe(
                        (String s) -> {
                            getAttachedView().showToast("绑定手机成功");
                            getAttachedView().finish();
                            EventTracker.track("bindSuccess");
                        },
                        e -> {
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                // The user sees the server's display message when there is one,
                                // otherwise the view's generic error. Failures that are not
                                // ApiException show nothing to the user.
                                if (!TextUtils.isEmpty(apiException.getDisplayMessage())) {
                                    getAttachedView().showToast(apiException.getDisplayMessage());
                                } else {
                                    getAttachedView().showGenericError();
                                }
                                // Same three-way classification as in sendVerifyCode, tagged with
                                // apiName boundPhone.
                                if ("1001".equals(apiException.getCode())) {
                                    EventTracker.track("apiAnalysisError",
                                            new String[]{"apiName", "boundPhone", "reason", "json_error"});
                                } else if ("1002".equals(apiException.getCode())
                                        && !NetworkChangeReceiver.isNetworkAvailable) {
                                    EventTracker.track("apiException",
                                            new String[]{"code", apiException.getCode(),
                                                    "apiName", "boundPhone", "reason", "本地网络不可用"});
                                } else {
                                    EventTracker.track("apiException",
                                            new String[]{"code", apiException.getCode(),
                                                    "apiName", "boundPhone", "reason",
                                                    TextUtils.isEmpty(apiException.getDisplayMessage())
                                                            ? "unknown" : apiException.getDisplayMessage()});
                                }
                            }
                            // bindFailed is tracked for every failure, ApiException or not, with
                            // the throwable's toString as its value, after any apiException event.
                            EventTracker.track("bindFailed", new String[]{"bindFailed", e.toString()});
                        }
                ));
    }
}
