/*
 * Exposes the shared UserManager's user state to a UserInfoView and updates the user's step target
 * on the server. updateStepTarget sends the uuid and the target, then on the main scheduler copies
 * the returned target into the stored UserInfo, posts EventChangeStepTarget and closes the
 * SetStepTargetFragment dialog. Errors show a failure toast, close the dialog and track
 * ApiException codes. The query methods delegate straight to UserManager.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.UserInfoView;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.IUserInfoContract;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.event.EventChangeStepTarget;
import com.daltezo.ahead.bean.request.UpdateRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.fragment.SetStepTargetFragment;

public class IUserInfoPresenter extends BasePresenter<UserInfoView> implements IUserInfoContract {
    /**
     * Captured from the singleton at construction; userManagerOf reads it for the anonymous
     * consumers.
     */
    public UserManager userManager = UserManager.getInstance();

    public IUserInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Static accessor used by the success consumer in updateStepTarget.
     */
    public static UserManager userManagerOf(IUserInfoPresenter presenter) {
        return presenter.userManager;
    }

    @Override
    public UserInfo getUserInfo() {
        // Returns whatever UserManager holds; updateStepTarget dereferences this result without a
        // null check.
        return userManager.getUserInfo();
    }

    @Override
    public boolean hasSetStepTarget() {
        // Its ten callers read it as "not logged in yet" and open the login screen.
        return userManager.isGuest();
    }

    @Override
    public boolean isNotificationEnabled() {
        return userManager.isNotificationEnabled();
    }

    public boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

    @Override
    public boolean isWalkPermitted() {
        return userManager.isWalkPermitted();
    }

    @Override
    public void updateStepTarget(final int targetStep) {
        UpdateRequest request = new UpdateRequest();
        // The uuid comes from the stored user, so a user must be stored before this call.
        request.setUserUuid(getUserInfo().getUserUuid());
        request.setTargetStepNumber(targetStep);
        addDisposable(userManager.updateUserInfo(request).compose(ResponseTransformers.<UserInfo>apiTransformer())
                .observeOn(SchedulerProvider.getInstance().main()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        // Only the target step number is copied from the response; every other
                        // field of the stored UserInfo is kept and saved back.
                        if (userInfo != null) {
                            UserInfo oUserInfo = UserManager.getInstance().getUserInfo();
                            oUserInfo.setTargetStepNumber(userInfo.getTargetStepNumber());
                            UserManager.getInstance().saveUserInfo(oUserInfo);
                            userManagerOf(IUserInfoPresenter.this).saveUserInfo(oUserInfo);
                            // The event carries the targetStep that was requested, not the number
                            // returned by the server.
                            EventBus.getDefault().post(new EventChangeStepTarget(targetStep));
                            getAttachedView().showToast("目标步数设置成功");
                        } else {
                            // A null response counts as a failure and shows the retry toast, but
                            // the dialog is still closed after the branch.
                            getAttachedView().showToast("目标步数设置失败，请重试");
                        }
                        ((SetStepTargetFragment) getAttachedView()).dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both consumers cast the view to SetStepTargetFragment, so
                        // updateStepTarget expects to be attached to that fragment.
                        getAttachedView().showToast("目标步数设置失败，请重试");
                        ((SetStepTargetFragment) getAttachedView()).dismissDialog();

                        // Only an ApiException is tracked; the toast and dismiss above run for
                        // every error.
                        if (!(throwable instanceof ApiException)) return;
                        ApiException apiException = (ApiException) throwable;
                        // Tracking follows the same three-way split as the other presenters, under
                        // the apiName update.
                        if ("1001".equals(apiException.getCode())) {
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "update", "reason", "json_error"});
                        } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "update", "reason",
                                    "本地网络不可用"});
                        } else {
                            EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "update", "reason",
                                    TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                        }
                    }
                }));
    }
}
