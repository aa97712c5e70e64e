/*
 * Backs the debris collection screen. It loads the debris task configuration and the debris item
 * images, requests luck draws and found fragments, and reads and changes the debris count held in
 * DebrisModel. Local loads start from Observable.just, do their work on the io scheduler and
 * deliver to the view on the main scheduler. Server calls go through DebrisModel, the API
 * transformer and ioToMain. updateItemStatus holds the main rule: it sets each known config item's
 * status and progress from counters in AppPreferences, then writes the max count and an
 * all-completed flag back to the model.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.DebrisCollectionContract;
import com.daltezo.ahead.DebrisCollectionView;
import com.daltezo.ahead.DebrisModel;
import com.daltezo.ahead.BitmapHolder;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.ResponseTransformers;
import io.reactivex.Observable;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.bean.request.FindFragmentRequest;
import com.daltezo.ahead.bean.request.LuckRequest;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.FindFragmentResponse;
import com.daltezo.ahead.bean.response.LuckResponse;

import java.util.List;

/**
 * Presenter for the debris collection screen: loads the debris config and items,
 * draws luck and finds fragments.
 */
public class DebrisCollectionPresenter extends BasePresenter<DebrisCollectionView>
        implements DebrisCollectionContract {

    public final DebrisModel debrisModel;
    public final ConfigApi configManager;

    public DebrisCollectionPresenter(Context context) {
        super(context);
        debrisModel = DebrisModel.getInstance(context);
        configManager = ConfigApi.getInstance();
    }

    /**
     * Reads the count straight from the model. updateDebrisCount is the matching write side.
     */
    public int getDebrisCount() {
        return debrisModel.getCount();
    }

    /**
     * The empty-string item only starts the chain. The config is read and its items are updated on
     * the io scheduler, and the view then receives that same config object with its items already
     * changed in place.
     */
    public void loadDebrisConfig() {
        addDisposable(
                Observable.just("")
                        .observeOn(SchedulerProvider.getInstance().io())
                        .map(response -> {
                            // getCfgList is called on the result without a null check, so the
                            // debris config must be available when this runs.
                            ConfigResponse.DebrisCfgBean config = configManager.getDebrisConfig();
                            List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> items =
                                    config.getCfgList();
                            // Mutates the items inside config before it is returned, so status and
                            // progress are set before the view sees them.
                            updateItemStatus(items);
                            return config;
                        })
                        .observeOn(SchedulerProvider.getInstance().main())
                        .subscribe(config -> getAttachedView().onDebrisConfigLoaded(config))
        );
    }

    /**
     * The luck result goes straight to the view. Errors only produce analytics events, tagged with
     * apiName sendCode, and no view callback.
     */
    public void drawLuck(LuckRequest request) {
        addDisposable(debrisModel.drawLuck(request)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe(
                        (LuckResponse s) -> getAttachedView().onLuckResult(s),
                        e -> {
                            // Errors that are not ApiException are dropped without any event.
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                if ("1001".equals(apiException.getCode())) {
                                    EventTracker.track("apiAnalysisError",
                                            new String[]{"apiName", "sendCode", "reason", "json_error"});
                                } else if ("1002".equals(apiException.getCode())
                                        && !NetworkChangeReceiver.isNetworkAvailable) {
                                    EventTracker.track("apiException",
                                            new String[]{"code", apiException.getCode(),
                                                    "apiName", "sendCode", "reason", "本地网络不可用"});
                                } else {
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
     * Same flow and error tracking as drawLuck, delivering a FindFragmentResponse to
     * bindFindResponse.
     */
    public void loadFindFragment(FindFragmentRequest request) {
        addDisposable(debrisModel.loadFindFragment(request)
                .compose(ResponseTransformers.apiTransformer())
                .compose(SchedulerProvider.getInstance().ioToMain())
                .subscribe(
                        (FindFragmentResponse s) -> getAttachedView().bindFindResponse(s),
                        e -> {
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                if ("1001".equals(apiException.getCode())) {
                                    EventTracker.track("apiAnalysisError",
                                            new String[]{"apiName", "sendCode", "reason", "json_error"});
                                } else if ("1002".equals(apiException.getCode())
                                        && !NetworkChangeReceiver.isNetworkAvailable) {
                                    EventTracker.track("apiException",
                                            new String[]{"code", apiException.getCode(),
                                                    "apiName", "sendCode", "reason", "本地网络不可用"});
                                } else {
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
     * The cache flag plays no part in loading. It is passed unchanged to setLotteryPrizes, so the
     * view decides what it means.
     */
    public void loadDebrisItems(boolean cache) {
        addDisposable(
                Observable.just("")
                        .observeOn(SchedulerProvider.getInstance().io())
                        .map(response -> {
                            // The list is fetched on the io scheduler and passed to the view on
                            // main as returned.
                            List<BitmapHolder> items = debrisModel.getItems();
                            return items;
                        })
                        .observeOn(SchedulerProvider.getInstance().main())
                        .subscribe(items -> getAttachedView().setLotteryPrizes(items, cache))
        );
    }

    /**
     * The delta goes to the model as given. Nothing is checked here.
     */
    public void updateDebrisCount(int delta) {
        debrisModel.updateCount(delta);
    }

    /**
     * Updates each DebrisConfigBean's currentProgress and status in-place,
     * and sets the model's maxCount and whether all items are completed.
     */
    public void updateItemStatus(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> items) {
        // A null list leaves the model's maxCount and all-completed flag untouched. An empty list
        // sets the flag to true.
        if (items == null) return;
        // Starts true and is cleared by any recognised item that is not complete, so neither
        // unknown ids nor complete items can clear it.
        boolean allCompleted = true;

        for (ConfigResponse.DebrisCfgBean.DebrisConfigBean item : items) {
            // Item 1001 has no progress value. It also supplies the model's maxCount, which is set
            // even when the item is complete. Its status is 2 once the watch count reaches
            // maxCont, otherwise 0.
            if (1001 == item.getItem_id()) {
                debrisModel.setMaxCount(item.getMaxCont());
                if (AppPreferences.getDebrisWatchTimes() >= item.getMaxCont()) {
                    item.setStatus(2); // complete
                    continue;
                }
                item.setStatus(0);
            } else if (1002 == item.getItem_id()) {
                int currentProgress = AppPreferences.getDebrisAddIdiomTimes();
                // Progress is capped at playCount, e.g. 7 against a playCount of 5 shows 5.
                item.setCurrentProgress(Math.min(currentProgress, item.getPlayCount()));
                // Completion is judged by a different counter than progress: the per-turntable
                // count against maxCont.
                if (AppPreferences.getEachTurntableTimesForDebris() >= item.getMaxCont()) {
                    // On completion progress is raised to at least playCount, e.g. 3 against a
                    // playCount of 5 becomes 5, so a complete item shows full progress.
                    item.setCurrentProgress(Math.max(currentProgress, item.getPlayCount()));
                    item.setStatus(2);
                    continue;
                }
                // Status is 1 while progress is below playCount and 0 once it reaches it, e.g. 4
                // of 5 gives 1 and 5 of 5 gives 0.
                if (currentProgress < item.getPlayCount()) item.setStatus(1);
                else item.setStatus(0);
            } else if (1003 == item.getItem_id()) {
                // Item 1003 follows the same steps with the turntable counters, but its progress
                // stays capped at playCount even when it is complete.
                int progress = AppPreferences.getDebrisTurntableTimes();
                item.setCurrentProgress(Math.min(progress, item.getPlayCount()));
                if (AppPreferences.getAllTurntableTimesForDebris() >= item.getMaxCont()) {
                    item.setStatus(2);
                    continue;
                }
                if (progress < item.getPlayCount()) {
                    item.setStatus(1);
                } else {
                    item.setStatus(0);
                }
            } else if (1004 == item.getItem_id()) {
                // Item 1004 uses the idiom counters in the same way item 1003 uses the turntable
                // counters.
                int progress = AppPreferences.getDebrisIdiomTimes();
                item.setCurrentProgress(Math.min(progress, item.getPlayCount()));
                if (AppPreferences.getAllIdiomTimesForDebris() >= item.getMaxCont()) {
                    item.setStatus(2);
                    continue;
                }
                if (progress < item.getPlayCount()) {
                    item.setStatus(1);
                } else {
                    item.setStatus(0);
                }
            } else {
                // Unknown ids are left unchanged and skip the allCompleted update below.
                continue;
            }
            // Only reached by known items that are not complete yet
            allCompleted = false;
        }

        // Set once after the loop. E.g. item 1001 complete plus item 1003 at status 1 gives false.
        debrisModel.setAllCompleted(allCompleted);
    }
}
