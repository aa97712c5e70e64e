/*
 * Sends a name change for the current user and, on success, copies the returned name into the
 * locally stored user. It then saves that user, posts an UpdateUserInfoEvent carrying it and
 * finishes the attached view. Nothing is sent when there is no current user. On failure the view's
 * loading is hidden first, and then any ApiException is tracked with the same code classification
 * the turntable calls use, under apiName "update".
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.EventTracker;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.MvpView;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.bean.event.UpdateUserInfoEvent;
import com.daltezo.ahead.bean.request.UpdateRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.UpdatePersonNameContract;

public class UpdatePersonNamePresenter extends BasePresenter<MvpView> implements UpdatePersonNameContract{

    /**
     * Shared singleton that sends the update and also holds and saves the current user.
     */
    public UserManager userManager = UserManager.getInstance();

    public UpdatePersonNamePresenter(Context context) {
        super(context);
    }

    @Override
    public void updateName(String name) {
        // This is the only guard. With no current user, the method returns without a request or
        // any view callback.
        if(userManager.getCurrentUser() == null)return;
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.setUserUuid(userManager.getCurrentUser().getUserUuid());
        // The name is sent exactly as given, with no empty or trim check here.
        updateRequest.setName(name);
        addDisposable(userManager.updateUser(updateRequest)
                .compose(ResponseTransformers.<UserInfo>apiTransformer())
                .compose(SchedulerProvider.getInstance().<UserInfo>ioToMainScheduler())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if(userInfo != null){
                            // Only the name is taken from the response; every other field of the
                            // locally held user keeps its value.
                            UserInfo userInfo1 = userManager.getCurrentUser();
                            userInfo1.setName(userInfo.getName());
                            // The user is saved before the event is posted and before the view
                            // finishes. The event carries this same object.
                            userManager.saveUser(userInfo1);
                            EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo1));
                            // The view is finished only when the response is non-null.
                            getAttachedView().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the error is classified. This ensures it is
                        // cleared also for errors that are not an ApiException.
                        getAttachedView().hideLoading();
                        // Errors that are not an ApiException end here after loading is hidden,
                        // and nothing is tracked.
                        if (!(throwable instanceof ApiException)) return;
                        ApiException ex = (ApiException) throwable;
                        if ("1001".equals(ex.getCode())) {
                            EventTracker.track("apiAnalysisError", new String[]{
                                    "apiName", "update",
                                    "reason", "json_error"});
                        } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                            EventTracker.track("apiException", new String[]{
                                    "code", ex.getCode(),
                                    "apiName", "update",
                                    "reason", "本地网络不可用"});
                        } else {
                            EventTracker.track("apiException", new String[]{
                                    "code", ex.getCode(),
                                    "apiName", "update",
                                    "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                        }
                    }
                })
        );
    }
}
