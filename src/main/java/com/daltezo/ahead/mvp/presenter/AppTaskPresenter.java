/*
 * Reports completed app tasks to the server and records the coins each response grants. Every
 * claim builds an AppTaskRequest holding the app name, the session user id and a list of task id
 * and value pairs. It sends the request through requestAppTasks, unwraps the reply with the shared
 * API transformer and switches to the main thread. The two video-bonus claims only write the
 * obtained coins to CoinRecorder under a fixed label. The install claim also forwards the response
 * to the attached callback. Failures go to empty error handlers.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppTaskCallback;
import com.daltezo.ahead.AppTaskContract;
import com.daltezo.ahead.ApiClient;
import com.daltezo.ahead.CoinRecorder;
import io.reactivex.Observable;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.AppTaskRequest;
import com.daltezo.ahead.bean.response.AppTaskResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Claims app task rewards and records the coins obtained.
 */
public class AppTaskPresenter extends BasePresenter<AppTaskCallback> implements AppTaskContract {

    public AppTaskPresenter(Context context) {
        super(context);
    }

    public void claimVideoBonus(boolean isAdVideo) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getSession().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> taskList = new ArrayList<>();
        // Exactly one task entry is sent, with its id picked by the flag and its second value
        // fixed at 1. With isAdVideo false the id matches the one the delayed variant sends.
        taskList.add(new AppTaskRequest.TaskList(isAdVideo ? 90004 : 90006, 1));
        request.setTaskList(taskList);

        addDisposable(requestAppTasks(request).compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe((AppTaskResponse response) -> CoinRecorder.from(context).record("看视频额外奖励", response.getObtainCoin()),
                        e -> {}));
    }

    /**
     * Behaves like claimVideoBonus except for the task id chosen when isAdVideo is true and a
     * one-second delay before the reply is processed.
     */
    public void claimVideoBonusWithDelay(boolean isAdVideo) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getSession().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> taskList = new ArrayList<>();
        taskList.add(new AppTaskRequest.TaskList(isAdVideo ? 90005 : 90006, 1));
        request.setTaskList(taskList);

        // delay sits before the transformer and the scheduler switch, so the network call starts
        // at subscription and only its emitted result is held back one second before it is
        // unwrapped and handed to the main thread.
        addDisposable(requestAppTasks(request).delay(1L, TimeUnit.SECONDS)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe((AppTaskResponse response) -> CoinRecorder.from(context).record("看视频额外奖励", response.getObtainCoin()),
                        e -> {}));
    }

    /**
     * The three status arguments map in order to three fixed task ids, so all three install tasks
     * are reported in one request.
     */
    public void claimInstallTasks(int status1, int status2, int status3) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getSession().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> taskList = new ArrayList<>();
        taskList.add(new AppTaskRequest.TaskList(90001, status1));
        taskList.add(new AppTaskRequest.TaskList(90002, status2));
        taskList.add(new AppTaskRequest.TaskList(90003, status3));
        request.setTaskList(taskList);

        addDisposable(requestAppTasks(request).compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe((AppTaskResponse response) -> {
                    // The callback is null-checked, so when none is attached the view update is
                    // skipped but the coins below are still recorded.
                    AppTaskCallback callback = getAttachedView();
                    if (callback != null) {
                        callback.onAppTaskLoaded(response);
                    }
                    // The label comes from the FROM_INSTALL_TASK enum constant's name rather than
                    // the literal label the video claims use.
                    CoinRecorder.from(context).record(CoinRecordFromWhere.FROM_INSTALL_TASK.name,
                            response.getObtainCoin());
                }, e -> {}));
    }

    /**
     * Returns the API observable with the payload still wrapped in BaseResponse, so each caller
     * adds the transformer and scheduler itself.
     */
    public final Observable<BaseResponse<AppTaskResponse>> requestAppTasks(AppTaskRequest request) {
        return ApiClient.getServerApi().getAppTask(request);
    }
}
