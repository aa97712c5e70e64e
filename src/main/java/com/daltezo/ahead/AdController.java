package com.daltezo.ahead;

import android.app.Activity;

import com.evvemex.base.framework.BasePresenter;

/**
 * A page's ad presenter: the red-bag scene's strategy and ad (through a SceneAdController), and for
 * a shown ad's app the download, install and open steps that DefaultAdController reports to its
 * StateListener.
 */
public class AdController<T> extends BasePresenter<AdCallback> {

    public SceneAdController sceneAd;
    /** Runs once the ad shown by loadAd/showAd is done (closed or failed). */
    public DelayedTask pendingTask;

    public AdController() {
        super(AppInfo.getContext());
    }

    public AdController(long sceneId, String adScene, String unitId) {
        super(AppInfo.getContext());
        sceneAd = new SceneAdController(sceneId, adScene, unitId);
        sceneAd.setCallback(new EventCallback() {
            @Override
            public void onStateChanged(boolean canPlay) {
            }

            @Override
            public void onMetric(String source, String eventName, double value) {
                StatisticsManager.getInstance().add(eventName, value);
            }

            @Override
            public void onEvent(String text) {
                runPendingTask();
            }

            @Override
            public void onError(String errorText) {
                runPendingTask();
            }

            @Override
            public void onDebug(String traceText) {
                runPendingTask();
            }
        });
    }

    /** The page is gone: its scene stops hearing strategy events. */
    @Override
    public void detachView() {
        super.detachView();
        if (sceneAd != null) {
            sceneAd.release();
        }
    }

    public RedBagConfig.RedBagSwitch getRedBagSwitch() {
        return sceneAd.getStrategy();
    }

    /** Shows the scene's ad for the slot (1 primary ... else fallback); the task runs when it is done, or at once if no ad shows or waitForAd is false. */
    public void loadAd(Activity activity, int slot, boolean waitForAd, DelayedTask task) {
        pendingTask = task;
        if (!sceneAd.show(activity, 0, slot) || !waitForAd) {
            runPendingTask();
        }
    }

    public void showAd(Activity activity, int slot, boolean waitForAd, DelayedTask task) {
        loadAd(activity, slot, waitForAd, task);
    }

    public void reportClick(long sceneId) {
        sceneAd.recordSceneTime(sceneId);
    }

    public void runPendingTask() {
        DelayedTask task = pendingTask;
        pendingTask = null;
        if (task != null) {
            task.execute();
        }
    }

    public interface StateListener {
        void onInstallStart(BaseAdEntity adEntity);

        void onDownloadStart(long downloadId, BaseAdEntity adEntity);

        void onActivated(BaseAdEntity adEntity);
    }

    /** The bottom bar's view of a download. */
    public interface Listener<T> {
        void onDownloadStart(long downloadId, T adInfo);

        void onFinished(T adInfo);

        void onStarted(T adInfo);
    }

    /** The guide's view of a download. */
    public interface DownloadCallback<T> {
        void onDownloadStart(long downloadId, T adInfo);

        void onDownloadFailed(T adInfo);

        void onDownloadFinished(T adInfo);
    }

    public boolean canDownload(BaseAdEntity entity) {
        return false;
    }

    public void download(T entity) {
    }

    public void install(T entity) {
    }

    public boolean canOpen(BaseAdEntity entity) {
        return false;
    }

    public void open(BaseAdEntity entity) {
    }
}
