/*
 * Presenter for a screen of coin-earning tasks: it sends sign-in, task-list, video, install, link,
 * permission and step-goal requests through MakeMoneyApi and turns each answer into balance
 * changes, local records and calls on the attached MakeMoneyView. Every request chain applies
 * ResponseTransformers.apiTransformer and SchedulerProvider.applySchedulers, is registered with
 * addDisposable, and has one success consumer and one error consumer. Most success paths write the
 * server's coin balance through setCurrentCoin, record the earned amount in CoinRecorder and
 * update the view. State shared between calls is the task-list cache, guarded by a four-hour
 * window in lastTaskQueryTime, and the sign result held in signResponse and in AppPreferences.
 * Most error consumers sort ApiException codes into EventTracker events.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.WithdrawRepository;
import com.daltezo.ahead.ChannelUtils;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.DateFormatter;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.MakeMoneyApi;
import com.daltezo.ahead.MakeMoneyContract;
import com.daltezo.ahead.MakeMoneyView;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.StepFinishedEvent;
import com.daltezo.ahead.StepTargetEmptyEvent;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.GetStepTaskRewardRequest;
import com.daltezo.ahead.bean.request.InstallAppTaskRequest;
import com.daltezo.ahead.bean.request.PermissionToCoinRequest;
import com.daltezo.ahead.bean.request.QueryTaskRequest;
import com.daltezo.ahead.bean.request.UrlTaskRequest;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.request.WatchVideoRequest;
import com.daltezo.ahead.bean.response.GetStepRewardResponse;
import com.daltezo.ahead.bean.response.InstallAppTaskResponse;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.Task;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UrlTaskResponse;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.bean.response.WatchVideoResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Its fields are public and mutable, and several consumers read and change them: taskResponses by
 * the task flows, signResponse and querySignInProgress by the sign flows.
 */
public class IMakeMoneyPresenter extends BasePresenter<MakeMoneyView> implements
        MakeMoneyContract {

    /**
     * Each request method builds one request object holding the app name and the user uuid, then
     * calls a single endpoint on this API object.
     */
    public MakeMoneyApi makeMoneyApi = new MakeMoneyApi();
    /**
     * This singleton is captured once at construction. It supplies the user info and uuid for
     * requests and holds the coin balance that setCurrentCoin overwrites.
     */
    public UserManager userManager = UserManager.getInstance();

    /**
     * Cached task groups shown by the view. Once updateTaskList has filled it, it holds only
     * groups whose taskTypeId is above 0. Null means nothing has been loaded or the last load
     * failed. updateTaskProgress and requestWatchVideo change the Task objects inside it in place.
     */
    public List<TaskResponse> taskResponses;
    /**
     * This and the two fields below are set by updateTaskList from hidden groups holding task ids
     * 90004, 90005 and 90006. Each stays 0 until such a task arrives, and a later occurrence of
     * the same id overwrites it.
     */
    public int firstTaskCoin;
    public int secondTaskCoin;
    public int thirdTaskCoin;

    /**
     * Epoch milliseconds of the last task-list fetch or update. requestTaskList compares it with
     * the current time to decide whether the cache is still fresh.
     */
    public long lastTaskQueryTime;
    /**
     * Latest sign result held in memory. The sign flows write it together with the AppPreferences
     * cache, and querySignDetail2 serves it for the rest of the same calendar day.
     */
    public UserSignResponse signResponse;
    /**
     * Set just before querySignDetail2 subscribes and cleared in both of its consumers, so a
     * second call during a request returns at once.
     */
    public boolean querySignInProgress;

    public IMakeMoneyPresenter(Context context) {
        super(context);
        // The WithdrawRepository instance is not kept.
        new WithdrawRepository();
    }

    /**
     * Claims the install-app reward. On success the balance becomes the server's current coin, the
     * view shows the earned amount, CoinRecorder logs it, and the task list is replaced by the one
     * carried in the response. Failures only produce analytics events; the view is not told.
     */
    public void requestInstallAppTask() {
        InstallAppTaskRequest installAppTaskRequest = new InstallAppTaskRequest();
        installAppTaskRequest.setAppname(AppInfo.getAppName());
        installAppTaskRequest.setUserUuid(userManager.getUserInfo().getUserUuid());

        addDisposable(makeMoneyApi.installAppTask(installAppTaskRequest)
                .compose(ResponseTransformers.<InstallAppTaskResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<InstallAppTaskResponse>applySchedulers())
                .subscribe(new Consumer<InstallAppTaskResponse>() {
                    @Override
                    public void accept(InstallAppTaskResponse installAppTaskResponse) throws Exception {
                        if (installAppTaskResponse != null) {
                            setCurrentCoin(installAppTaskResponse.getCurrentCoin());
                            getAttachedView()
                                    .showInstallAppTaskReward(installAppTaskResponse.getObtainCoin());
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_INSTALL_TASK.name, installAppTaskResponse.getObtainCoin());
                            // updateTaskList also restarts the freshness window. If the response
                            // carries no detail list, the cached tasks are cleared.
                            updateTaskList(installAppTaskResponse.getDetailParamList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwables that are not ApiException are dropped without any event. Code
                        // 1001 is reported as apiAnalysisError with reason json_error. Code 1002
                        // while NetworkChangeReceiver reports no network gets the fixed offline
                        // reason. Any other code gets the display message, or "unknown" when that
                        // message is empty.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "installAppTask", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "installAppTask", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "installAppTask", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Reads the balance kept in UserManager; the presenter keeps no copy of its own.
     */
    public int getCurrentCoin() {
        return userManager.getCurrentCoin();
    }

    /**
     * Most success paths write the balance through here. querySignDetail2 writes UserManager
     * directly.
     */
    public void setCurrentCoin(final int currentCoin) {
        userManager.setCurrentCoin(currentCoin);
    }

	/**
	 * Claims the permission reward. Unlike the other requests, it reads the uuid from
	 * AppPreferences rather than from userManager. Errors are only printed.
	 */
	public void requestPermissionToCoin() {
        PermissionToCoinRequest permissionToCoinRequest = new PermissionToCoinRequest();
        permissionToCoinRequest.setAppname(AppInfo.getAppName());
        permissionToCoinRequest.setUserUuid(AppPreferences.getUserInfo().getUserUuid());

        addDisposable(makeMoneyApi.permissionToCoin(permissionToCoinRequest)
                .compose(ResponseTransformers.<PermissionToCoinResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<PermissionToCoinResponse>applySchedulers())
                .subscribe(new Consumer<PermissionToCoinResponse>() {
                    @Override
                    public void accept(PermissionToCoinResponse permissionToCoinResponse) throws Exception {
                        if (permissionToCoinResponse != null) {
                            // Marked before anything else. Once this flag is set, later
                            // updateTaskList calls no longer append task 26 to the type-2 groups.
                            AppPreferences.markPermissionRewarded();
                            setCurrentCoin(permissionToCoinResponse.getCurrentCoin());
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_PERMISSION.name, permissionToCoinResponse.getObtainCoin());
                            getAttachedView()
                                    .showPermissionToCoin(permissionToCoinResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Returns 0 until updateTaskList has seen task 90006.
     */
    public int getThirdTaskCoin() {
        return thirdTaskCoin;
    }

    /**
     * 签到
     */
    public void requestUserSign() {

        // If the user is not logged in, the method returns with no request, no view call and no
        // event.
        if (!userManager.isLoggedIn()) {
            return;
        }
        UserSignRequest userSignRequest = new UserSignRequest();
        userSignRequest.setAppname(AppInfo.getAppName());
        userSignRequest.setUserUuid(userManager.getUserInfo().getUserUuid());

        addDisposable(makeMoneyApi.sign(userSignRequest)
                .compose(ResponseTransformers.<UserSignResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<UserSignResponse>applySchedulers())
                .subscribe(new Consumer<UserSignResponse>() {
                    @Override
                    public void accept(UserSignResponse userSignResponse) throws Exception {
                        if (userSignResponse != null) {
                            setCurrentCoin(userSignResponse.getCurrentCoin());
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_SIGN.name, userSignResponse.getObtainCoin());
                            // Kept in memory so that querySignDetail2 can answer from this result
                            // for the rest of the day without a request.
                            signResponse = userSignResponse;
                            // 缓存签到结果数据
                            AppPreferences.putToCache(signResponse);
                            // The date string stored here is what querySignDetail2 compares with
                            // today's formatted date. Only this sign path writes it.
                            AppPreferences.setSignTime(DateFormatter.formatNow("yyyy-MM-dd"));
                            getAttachedView()
                                    .showSignSuccess(userSignResponse);
                            getAttachedView().updateCoinDisplay(false);

                            // Persists the streak length from the server alongside the cached
                            // response.
                            AppPreferences.setSignCount(signResponse.getSignCount());

                            // Sends streak analytics by role. Role 1 counts as unbound if either
                            // the phone or the WeChat openid is empty, and as bound only when both
                            // are set. Role 2 is reported as tourist, and other roles send no
                            // event. The checkinSum value comes from getSignDayKey, so a count of
                            // 9 is sent as an empty string.
                            switch (UserManager.getInstance().getUserInfo().getRoleId()) {
                                case 1:
                                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone()) || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getWeixinOpenid())) {
                                        EventTracker.onEventWithParams("checkinCoutinuously", new String[]{"ifBind", "user_unBind_wx", "checkinSum", getSignDayKey(userSignResponse.getSignCount())});
                                    } else {
                                        EventTracker.onEventWithParams("checkinCoutinuously", new String[]{"ifBind", "user_Bind_wx", "checkinSum", getSignDayKey(userSignResponse.getSignCount())});
                                    }
                                    break;
                                case 2:
                                    EventTracker.onEventWithParams("checkinCoutinuously", new String[]{"ifBind", "tourist", "checkinSum", getSignDayKey(userSignResponse.getSignCount())});
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are classified in the same way as in requestInstallAppTask, under
                        // apiName sign.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "sign", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "sign", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "sign", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Adds one to the progress of the first task with this id found across all groups, capped at
     * its maximum. For example, current 2 with max 3 becomes 3, and current 3 with max 3 stays 3.
     * The list is redrawn even when no task matches. With no cache, the view is not touched.
     */
    public void updateTaskProgress(int taskId) {

        if (taskResponses != null) {
            // 只更新第一个匹配的任务
            outer:
            for (TaskResponse response : taskResponses) {
                // Groups with a null item list are skipped rather than failing.
                List<Task> items = response.getTaskItemList();
                if (items == null) {
                    continue;
                }
                for (Task task : items) {
                    if (task.getTaskId() == taskId) {
                        task.setCurrentCount(Math.min(task.getTaskMaxCount(), task.getCurrentCount() + 1));
                        // The labelled break leaves both loops, so the same task id in later
                        // groups is left unchanged.
                        break outer;
                    }
                }
            }
            ((MakeMoneyView) getAttachedView()).showTaskList(taskResponses);
        }
    }

    public int getFirstTaskCoin() {
        return firstTaskCoin;
    }

    public int getSecondTaskCoin() {
        return secondTaskCoin;
    }

    /**
     * Returns the cached list unless force is set, the cache is null or empty, or four hours have
     * passed. 1000*60*60*4 is 14,400,000 ms: with the last query at 09:00, a call at 12:00 redraws
     * from the cache and a call at 13:30 fetches again.
     */
    public void requestTaskList(boolean force) {

        long cur = System.currentTimeMillis();
        if (!force && taskResponses != null && !taskResponses.isEmpty() &&
                cur - lastTaskQueryTime < 1000 * 60 * 60 * 4) {
            ((MakeMoneyView) getAttachedView()).showTaskList(taskResponses);
            return;
        }
        // The time is stamped before the request is sent. Success stamps it again through
        // updateTaskList.
        lastTaskQueryTime = cur;

        QueryTaskRequest queryTaskRequest = new QueryTaskRequest();
        queryTaskRequest.setAppname(AppInfo.getAppName());
        queryTaskRequest.setUserUuid(userManager.getUserInfo().getUserUuid());

        // taskAsk counts every network query; taskAskSuccess or taskAskFail follows once the
        // request ends.
        EventTracker.onEvent("taskAsk");

        addDisposable(makeMoneyApi.queryTask(queryTaskRequest)
                .compose(ResponseTransformers.<List<TaskResponse>>apiTransformer())
                .compose(SchedulerProvider.getInstance().<List<TaskResponse>>applySchedulers())
                .subscribe(new Consumer<List<TaskResponse>>() {
                    @Override
                    public void accept(List<TaskResponse> taskDetail) throws Exception {
                        // A null body is handled like a failure for the view: the cache is cleared
                        // and onRequestFailed is called. No taskAskFail event is sent on this
                        // path.
                        if (taskDetail != null) {
                            updateTaskList(taskDetail);
                            EventTracker.onEvent("taskAskSuccess");
                        } else {
                            updateTaskList(null);
                            getAttachedView().onRequestFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 查询任务失败，下次允许继续查询
                        lastTaskQueryTime = 0;
                        EventTracker.onEvent("taskAskFail");
                        // Clearing the cache here means the next non-forced requestTaskList goes
                        // to the network whatever the timestamp holds, because the cache test
                        // fails first.
                        updateTaskList(null);
                        getAttachedView().onRequestFailed();
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "queryTask", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "queryTask", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "queryTask", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Claims the doubled sign reward. extraCoin is added locally to both the shown reward and the
     * server balance, while CoinRecorder logs only the server amount. Example: obtainCoin 50,
     * extraCoin 20, currentCoin 1000 shows 70 (only when doubleReward is true), sets the balance
     * to 1020 and records 50.
     */
    public void doubleRewardSign(final boolean doubleReward, final int extraCoin) {
        UserSignRequest userSignRequest = new UserSignRequest();
        userSignRequest.setAppname(AppInfo.getAppName());
        userSignRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(makeMoneyApi.doubleRewardSign(userSignRequest)
                .compose(ResponseTransformers.<UserSignResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<UserSignResponse>applySchedulers())
                .subscribe(new Consumer<UserSignResponse>() {
                    @Override
                    public void accept(UserSignResponse userSignResponse) throws Exception {
                        if (userSignResponse != null) {
                            if (doubleReward) {
                                getAttachedView().showDoubleSignReward(userSignResponse.getObtainCoin() + extraCoin);
                            }
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_SIGN_DOUBLE.name, userSignResponse.getObtainCoin());
                            setCurrentCoin(userSignResponse.getCurrentCoin() + extraCoin);
                            // Replaces the in-memory and persisted sign result and redraws the
                            // sign detail. The stored sign date is not changed here.
                            cacheSignResponse(userSignResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast appears for every failure, including ones that are not
                        // ApiException. Classification follows, under apiName doubleRewardSign.
                        getAttachedView().showToast("请求网络失败！");
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                          if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "doubleRewardSign", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "doubleRewardSign", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "doubleRewardSign", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Central entry for new task data. Groups with a positive taskTypeId are cached and shown. The
     * others are kept out of the view and only scanned for special task ids that feed the coin
     * fields or the inserted task 26.
     */
    public final void updateTaskList(List<TaskResponse> taskDetail) {

        // Any list update, including one carried in a reward response, restarts the four-hour
        // freshness window used by requestTaskList.
        lastTaskQueryTime = System.currentTimeMillis();

        List<TaskResponse> internal = null;
        if (taskDetail == null) {
            // A null input clears the cached tasks, so the next requestTaskList call will always hit the
            // network.
            taskResponses = null;
        } else {

            // After its first creation the cached list object is reused: it is cleared and
            // refilled, not replaced.
            if (taskResponses == null) {
                taskResponses = new ArrayList<TaskResponse>();
            }
            taskResponses.clear();

            internal = new ArrayList<>();
            for (TaskResponse resp : taskDetail) {
                // A taskTypeId of 0 or below sends the group to the hidden list.
                if (resp.getTaskTypeId() > 0) {
                    taskResponses.add(resp);
                } else {
                    internal.add(resp);
                }
            }
        }

        ((MakeMoneyView) getAttachedView()).showTaskList(taskResponses);

        // The view has already been given the filtered list. It is redrawn only if task 26 gets
        // appended below.
        if (internal != null) {
            for (TaskResponse response : internal) {
                List<Task> tasks = response.getTaskItemList();
                if (tasks == null) {
                    continue;
                }
                for (Task task : tasks) {
                    // Ids 90001 to 90003 read the coin but store nothing. Ids 90004 to 90006 fill
                    // the three coin fields. Any other id except 26 is ignored.
                    switch (task.getTaskId()) {
                        case 90001:
                            task.getTaskCoin();
                            break;
                        case 90002:
                            task.getTaskCoin();
                            break;
                        case 90003:
                            task.getTaskCoin();
                            break;
                        case 90004:
                            firstTaskCoin = task.getTaskCoin();
                            break;
                        case 90005:
                            secondTaskCoin = task.getTaskCoin();
                            break;
                        case 90006:
                            thirdTaskCoin = task.getTaskCoin();
                            break;
                        case 26:
                            // This returns from the whole method, not just the switch. On that
                            // channel, hidden tasks after task 26 are not scanned and the coin
                            // fields keep their previous values.
                            if ("yyb".equals(ChannelUtils.getChannel())) {
                                return;
                            }
                            // 仅在这些厂商的机型上，把该任务追加到类型为2的任务列表
                            String brand = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
                            if ("huawei".equals(brand) || "xiaomi".equals(brand) ||
                                    "oppo".equals(brand) || "vivo".equals(brand)) {
                                // taskResponses cannot be null here: the hidden list exists only
                                // when taskDetail was non-null, and that branch created the cache.
                                for (TaskResponse resp : taskResponses) {
                                    // The permission flag is checked for each group. The same Task
                                    // object is added to every type-2 group, so they all share one
                                    // instance.
                                    if (resp.getTaskTypeId() == 2 && !AppPreferences.isPermissionRewarded()) {
                                        List<Task> tasks1 = resp.getTaskItemList();
                                        if (tasks1 != null) {
                                            // Progress is reset to 0 of 1 on the shared object
                                            // before it is inserted. This changes the task as it
                                            // came in the response.
                                            task.setCurrentCount(0);
                                            task.setTaskMaxCount(1);
                                            tasks1.add(task);
                                        }
                                    }
                                }
                                ((MakeMoneyView) getAttachedView()).showTaskList(taskResponses);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Claims the reward for an external link task. The taskId goes to the server and is passed
     * back to the view with the earned amount. On success the task list is replaced as in
     * requestInstallAppTask.
     */
    public void requestUrlTask(final int taskId) {
        UrlTaskRequest urlTaskRequest = new UrlTaskRequest();
        urlTaskRequest.setAppname(AppInfo.getAppName());
        urlTaskRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        urlTaskRequest.setTaskId(taskId);
        addDisposable(makeMoneyApi.externalTaskReward(urlTaskRequest)
                .compose(ResponseTransformers.<UrlTaskResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<UrlTaskResponse>applySchedulers())
                .subscribe(new Consumer<UrlTaskResponse>() {
                    @Override
                    public void accept(UrlTaskResponse urlTaskResponse) throws Exception {
                        if (urlTaskResponse != null) {
                            setCurrentCoin(urlTaskResponse.getCurrentCoin());
                            getAttachedView().showUrlTaskReward(urlTaskResponse.getObtainCoin(), taskId);
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_EXTERNALTASKREWARD.name, urlTaskResponse.getObtainCoin());
                            updateTaskList(urlTaskResponse.getDetailParamList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are classified as in requestInstallAppTask, under apiName
                        // externalTaskReward.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "externalTaskReward", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "externalTaskReward", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "externalTaskReward", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Claims the video reward. viewAddedCoin is added to the balance and to the shown amount, but
     * not to the recorded amount. Example: obtainCoin 30, viewAddedCoin 10, currentCoin 500 sets
     * the balance to 510, shows 40 and records 30.
     */
    public void requestWatchVideo(final int viewAddedCoin) {
        WatchVideoRequest videoRequest = new WatchVideoRequest();
        videoRequest.setAppname(AppInfo.getAppName());
        videoRequest.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(makeMoneyApi.watchVideo(videoRequest)
                .compose(ResponseTransformers.<WatchVideoResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<WatchVideoResponse>applySchedulers())
                .subscribe(new Consumer<WatchVideoResponse>() {
                    @Override
                    public void accept(WatchVideoResponse watchVideoResponse) throws Exception {
                        if (watchVideoResponse != null) {
                            // The time of the rewarded video is persisted in milliseconds under
                            // this key.
                            SpHelper.getInstance().putLong("sp_w_r_v_t", System.currentTimeMillis());
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_WACTH_VIDEO.name, watchVideoResponse.getObtainCoin());
                            setCurrentCoin(watchVideoResponse.getCurrentCoin() + viewAddedCoin);
                            getAttachedView().showWatchVideoReward(watchVideoResponse.getObtainCoin() + viewAddedCoin);
                            // In each group, the first task with id 1 is advanced by one if that
                            // stays within its maximum. Current 4 with max 5 becomes 5; current 5
                            // with max 5 is left as is. Only the inner loop is left, so matching
                            // tasks in later groups are advanced too.
                            if (taskResponses != null && taskResponses.size() > 0) {
                                for (TaskResponse response : taskResponses) {
                                    List<Task> items = response.getTaskItemList();
                                    if (items != null) {
                                        for (Task task : items) {
                                            if (task.getTaskId() == 1) {
                                                // 记录一次
                                                int max = task.getTaskMaxCount();
                                                int cur = 1 + task.getCurrentCount();
                                                if (cur <= max) {
                                                    task.setCurrentCount(cur);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The list is redrawn even when the cache is null.
                            getAttachedView().showTaskList(taskResponses);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast is shown for every error type before the ApiException is
                        // classified under apiName watchVideo.
                        getAttachedView().showToast("请求网络失败！");
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "watchVideo", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "watchVideo", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "watchVideo", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Shows the sign detail. It answers from cache when the stored sign date equals today and a
     * result is available, either in memory or loaded from AppPreferences. The assignment inside
     * the condition fills signResponse from the persisted cache. If the dates differ, neither
     * source is read and a request is made.
     */
    public void querySignDetail2(UserSignRequest signDetailRequest, boolean force) {

        if (querySignInProgress) {
            return;
        }

        Logger2.log("cache", "===> querySignDetail()");
        // 优先显示当日缓存记录
        String currentDate = DateFormatter.formatNow("yyyy-MM-dd");
        if (TextUtils.equals(currentDate, AppPreferences.getSignTime()) &&
                (signResponse != null || (signResponse = AppPreferences.getFromCache(UserSignResponse.class)) != null)) {
            Logger2.log("cache", "===> read from cache: " + signResponse.toString());
            try {
                // showSignDetail declares ParseException. It is printed, and the method still
                // returns without a request.
                getAttachedView().showSignDetail(signResponse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return;
        }
        querySignInProgress = true;
        addDisposable(makeMoneyApi.querySignDetail(signDetailRequest)
                .compose(ResponseTransformers.<UserSignResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<UserSignResponse>applySchedulers())
                .subscribe(new Consumer<UserSignResponse>() {
                    @Override
                    public void accept(UserSignResponse userSignDetailResponse) throws Exception {
                        querySignInProgress = false;
                        if (userSignDetailResponse != null) {
                            // A current coin of 0 is taken as absent, so the balance is not
                            // overwritten with zero.
                            if (0 != userSignDetailResponse.getCurrentCoin()) {
                                userManager.setCurrentCoin(userSignDetailResponse.getCurrentCoin());
                            }
                            getAttachedView().showSignDetailResult(true);
                            // 签到状态
                            getAttachedView().updateCoinDisplay(false);
                            // 缓存签到数据
                            cacheSignResponse(userSignDetailResponse);
                            // 缓存
                            AppPreferences.setSignCount(signResponse.getSignCount());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        querySignInProgress = false;
                        getAttachedView().showSignDetailResult(false);
                        // Unlike the other flows, this one has no offline branch: every code other
                        // than 1001 goes to the generic apiException event.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "querySignDetail", "reason", "json_error"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "querySignDetail", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Stores the result in memory and in AppPreferences, then redraws the sign detail. The
     * parameter shadows the field, so this. is what makes the assignment reach the field.
     */
    public final void cacheSignResponse(UserSignResponse signResponse) {
        this.signResponse = signResponse;
        AppPreferences.putToCache(signResponse);
        try {
            getAttachedView().showSignDetail(signResponse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 完成目标步数
     */
    public void finishTargetStep(Task task) {
        // Checks the goals before sending anything. A target of 0 or less posts
        // StepTargetEmptyEvent(0) and stops. A step count below the target shows a toast: a target
        // of 6000 with 5999 steps is refused, while 6000 steps goes on to the request.
        int currentStep = userManager.getCurrentStep();
        final int targetStep = userManager.getUserInfo().getTargetStepNumber();
        if (targetStep <= 0) {
            EventBus.getDefault().post(new StepTargetEmptyEvent(0));
            return;
        }
        if (currentStep < targetStep) {
            getAttachedView().showToast("当前未达到目标步数");
            return;
        }

        GetStepTaskRewardRequest rewardRequest = new GetStepTaskRewardRequest();
        rewardRequest.setAppname(AppInfo.getAppName());
        rewardRequest.setTargetStepNum(targetStep);
        rewardRequest.setUserUuid(userManager.getUserInfo().getUserUuid());

        addDisposable(makeMoneyApi.finishedTargetStep(rewardRequest)
                .compose(ResponseTransformers.<GetStepRewardResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<GetStepRewardResponse>applySchedulers())
                .subscribe(new Consumer<GetStepRewardResponse>() {
                    @Override
                    public void accept(GetStepRewardResponse rewardResponse) throws Exception {
                        if (rewardResponse != null) {
                            // A zero balance in the response is taken as absent and leaves the
                            // stored balance unchanged.
                            if (0 != rewardResponse.getCurrentCoinNum()) {
                                setCurrentCoin(rewardResponse.getCurrentCoinNum());
                            }
                            CoinRecorder.getInstance(context).recordCoin(CoinRecordFromWhere.FROM_FINISH_TARGET_STEP.name, rewardResponse.getObtainCoin());
                            getAttachedView().showTargetStepReward(rewardResponse.getObtainCoin());
                            // The goal is marked as finished and StepFinishedEvent is posted only
                            // after the view has shown the reward.
                            AppPreferences.setFinishStepTarget(true);
                            EventBus.getDefault().post(new StepFinishedEvent());
                        } else {
                            // A null response counts as a failed claim. Nothing is recorded and no
                            // event is posted.
                            getAttachedView().showToast("领取目标步数失败，请重試");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view learns of every failure before the ApiException is classified
                        // under apiName finishedTargetStep.
                        getAttachedView().onRequestFailed();
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.onEventWithParams("apiAnalysisError", new String[]{"apiName", "finishedTargetStep", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "finishedTargetStep", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEventWithParams("apiException", new String[]{"code", ex.getCode(), "apiName", "finishedTargetStep", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * An app-install task that did not finish: the task list is fetched again so its state shows.
     */
    public void onInstallTaskFailed() {
        // Forcing the fetch skips the four-hour cache check in requestTaskList.
        requestTaskList(true);
    }

    public static void doNothing(boolean flag) {
    }

    /**
     * Turns a streak length into an analytics key. Only 1 to 7 have keys; 0, negative values and 8
     * or more give an empty string.
     */
    public String getSignDayKey(int signDay) {
        String key = "";
        switch (signDay) {
            case 1:
                key = "oneday";
                break;
            case 2:
                key = "twoday";
                break;
            case 3:
                key = "threeday";
                break;
            case 4:
                key = "fourday";
                break;
            case 5:
                key = "fiveday";
                break;
            case 6:
                key = "sixday";
                break;
            case 7:
                key = "sevenday";
                break;
        }
        return key;
    }
}
