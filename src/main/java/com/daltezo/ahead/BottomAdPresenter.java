package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvemex.base.framework.BasePresenter;
import com.money.common.util.SceneStatistics;
import com.ui.NativeAdView;

/**
 * Loads the native ad of a screen's placement (config type and flag) and shows it in the
 * screen's ad container, with the screen's margins. refreshAd loads a new one at the same size.
 */
public class BottomAdPresenter extends BasePresenter<CoinView> {
    private final int configType;
    private final long flag;
    private final String adScene;
    private final SceneStatistics.AdStatisticBuilder statisticBuilder;
    private CoinView callback;
    private AdLoaderManager.AdLoader request;
    private AbstractAd shownAd;
    private NativeAdView adView;
    private Activity activity;
    private int width;
    private int height;

    public BottomAdPresenter(Context context, int configType, long flag, String adScene, String serviceScene,
                             String serviceEntry, String page, String entry) {
        super(context);
        this.configType = configType;
        this.flag = flag;
        this.adScene = adScene;
        statisticBuilder = SceneStatistics.AdStatisticBuilder.newInstance(page, adScene, entry, null);
        statisticBuilder.serviceAdScene = serviceScene;
        statisticBuilder.serviceFunEntry = serviceEntry;
    }

    public void setCallback(CoinView callback) {
        this.callback = callback;
    }

    private CoinView view() {
        return callback != null ? callback : getAttachedView();
    }

    public void loadAd(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        AdConfig.AdInfo info = AdCacheManager.getInstance().getAdInfo(configType, flag);
        if (info == null || request != null && request.isLoading()) {
            return;
        }
        final AdLoaderManager.AdLoader loading = AdLoaderManager.getInstance().newRequest();
        loading.setPlacementId(info.getAdUnitId());
        loading.setAdType(configType);
        loading.setSceneName(adScene);
        loading.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder));
        loading.addAllAds(activity);
        loading.setListener(new AdLoadListenerAdapter() {
            @Override
            public void onAdReady(AdAdapter ad) {
                if (request == loading && ad instanceof AbstractAd) {
                    show((AbstractAd) ad);
                }
            }

            @Override
            public void onAdShowEnd(AdAdapter ad) {
                CoinView v = view();
                if (request == loading && v != null) {
                    v.onAdClose();
                }
            }
        });
        request = loading;
        AdLoaderManager.getInstance().registerRequest(activity, loading);
    }

    private void show(AbstractAd ad) {
        CoinView v = view();
        ViewGroup container = v == null ? null : v.getAdContainerView();
        if (container == null || activity == null) {
            return;
        }
        clearAd();
        shownAd = ad;
        adView = new NativeAdView(activity);
        adView.bind(ad, true, true);
        // The ad spans its container: the screens give the ad's size in dp or in pixels, not a layout width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int[] margins = v.getAdMargins();
        if (margins != null && margins.length >= 5) {
            params.gravity = margins[0];
            params.setMargins(margins[1], margins[2], margins[3], margins[4]);
        }
        container.addView(adView, params);
        v.onAdReady();
    }

    public void refreshAd() {
        if (activity != null) {
            loadAd(activity, width, height);
        }
    }

    public void resetAd() {
        clearAd();
        refreshAd();
    }

    /** Stops waiting for the ad being loaded; it is not shown. */
    public void stopLoad() {
        request = null;
    }

    public void clearAd() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        if (shownAd != null) {
            shownAd.destroy();
            shownAd = null;
        }
    }

    public void destroy() {
        stopLoad();
        clearAd();
        callback = null;
        activity = null;
        detachView();
    }
}
