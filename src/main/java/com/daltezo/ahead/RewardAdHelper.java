package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.evvemex.base.framework.BasePresenter;
import com.money.common.util.SceneStatistics;

/**
 * A full-screen reward ad of one placement (flag of the in-app ad config). preload loads it;
 * showAd shows it over the activity when it is ready (and runs the task once it is closed), or
 * loads it and answers false so the caller carries on without it.
 */
public class RewardAdHelper extends BasePresenter<BaseView> {
    private final long flag;
    private final String adScene;
    private final SceneStatistics.AdStatisticBuilder statisticBuilder;
    private AdLoaderManager.AdLoader request;
    private AbstractAd readyAd;
    private DelayedTask onReady;
    private DelayedTask onClosed;
    private boolean loadAd = true;

    public RewardAdHelper(Context context, long flag, String adScene, String adName) {
        this(context, flag, adScene, adName, null, null);
    }

    public RewardAdHelper(Context context, long flag, String adScene, String adName, String page, String entry) {
        super(context);
        this.flag = flag;
        this.adScene = adScene;
        statisticBuilder = SceneStatistics.AdStatisticBuilder.newInstance(page, adScene, entry, adName);
    }

    public RewardAdHelper(Fragment fragment, long flag, String adScene, String adName, String page, String entry) {
        this(fragment.getContext(), flag, adScene, adName, page, entry);
    }

    /** Whether ads are loaded at all; while off, nothing is shown. */
    public void setLoadAd(boolean loadAd) {
        this.loadAd = loadAd;
    }

    public boolean isReady(Activity activity) {
        return readyAd != null && readyAd.isValid() && !readyAd.hasBeenShown();
    }

    public void preload(Activity activity) {
        if (!loadAd || isReady(activity) || request != null && request.isLoading()) {
            return;
        }
        AdConfig.AdInfo info = AdCacheManager.getInstance().getAdInfo(AdCacheManager.TYPE_IN_APP_AD, flag);
        if (info == null) {
            return;
        }
        final AdLoaderManager.AdLoader loading = AdLoaderManager.getInstance().newRequest();
        loading.setPlacementId(info.getAdUnitId());
        loading.setSceneName(adScene);
        loading.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder));
        loading.addSizedAds(activity, 0, 0, 0);
        loading.setListener(new AdLoadListenerAdapter() {
            @Override
            public void onAdReady(AdAdapter ad) {
                if (request == loading && ad instanceof AbstractAd) {
                    readyAd = (AbstractAd) ad;
                    runTask(onReady);
                    onReady = null;
                }
            }

            @Override
            public void onAdShowEnd(AdAdapter ad) {
                runTask(onClosed);
                onClosed = null;
            }
        });
        request = loading;
        AdLoaderManager.getInstance().registerRequest(activity, loading);
    }

    /** Loads the ad and runs the task once it is ready. */
    public void load(Activity activity, DelayedTask onReady) {
        this.onReady = onReady;
        preload(activity);
        if (isReady(activity)) {
            runTask(onReady);
            this.onReady = null;
        }
    }

    /** Shows the ready ad and runs the task when it closes; false (and a load) when none is ready. */
    public boolean showAd(Activity activity, DelayedTask onClosed) {
        if (!loadAd) {
            return false;
        }
        if (!isReady(activity) || !(readyAd instanceof AdInterstitialProvider)) {
            preload(activity);
            return false;
        }
        AbstractAd ad = readyAd;
        readyAd = null;
        this.onClosed = onClosed;
        ((AdInterstitialProvider) ad).show(activity);
        return true;
    }

    public void showAd(Activity activity) {
        showAd(activity, null);
    }

    public void release() {
        request = null;
        onReady = null;
        onClosed = null;
        if (readyAd != null) {
            readyAd.destroy();
            readyAd = null;
        }
    }

    private static void runTask(DelayedTask task) {
        if (task != null) {
            task.execute();
        }
    }
}
