package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

import com.money.common.util.SceneStatistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The waterfall over one request's ads. The ads are tried one at a time, the highest eCPM first
 * (or in the SDK order given to loadInOrder); the first that loads wins and the rest are not
 * asked. Each ad reports to the wrapper, which passes the winner's events on to its listener, and
 * reports onAdFailed when every ad has failed.
 */
public class AdWrapper implements AdAdapter, AdEventListener {
    public static final String EVENT_WATERFALL_FAIL = "waterfall_fail";

    private String unitId;
    private String priority;
    private String sceneName;
    private AbstractAd[] ads = new AbstractAd[0];
    private final List<AbstractAd> queue = new ArrayList<>();
    private AbstractAd current;
    private AbstractAd loadedAd;
    private AdEventListener listener;
    private SceneStatistics.AdStatisticBuilder statisticBuilder;
    private boolean requested;
    private boolean released;

    public AdWrapper(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAds(AbstractAd[] ads) {
        this.ads = ads == null ? new AbstractAd[0] : ads;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
        this.statisticBuilder = statisticBuilder;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /** Tries the ads from the highest eCPM down; ads of equal eCPM keep their order. */
    public void load() {
        List<AbstractAd> order = new ArrayList<>(Arrays.asList(ads));
        Collections.sort(order, new Comparator<AbstractAd>() {
            @Override
            public int compare(AbstractAd a, AbstractAd b) {
                return Double.compare(b.getMyEcpm(), a.getMyEcpm());
            }
        });
        start(order);
    }

    /** Tries the ads of the named SDKs in the given order; other ads are not tried. */
    public void loadInOrder(List<String> sdkNames) {
        List<AbstractAd> order = new ArrayList<>();
        for (String name : sdkNames) {
            for (AbstractAd ad : ads) {
                if (TextUtils.equals(ad.sdkName(), name) && !order.contains(ad)) {
                    order.add(ad);
                }
            }
        }
        start(order);
    }

    private void start(List<AbstractAd> order) {
        queue.clear();
        queue.addAll(order);
        loadedAd = null;
        requested = false;
        released = false;
        next(null);
    }

    private void next(String lastError) {
        if (released) {
            return;
        }
        if (queue.isEmpty()) {
            current = null;
            if (statisticBuilder != null) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addUnitId(unitId)
                        .addKeyValue(SceneStatistics.KEY_SCENE, sceneName).addFail(lastError).statistic(EVENT_WATERFALL_FAIL);
            }
            if (listener != null) {
                listener.onAdFailed(this, lastError);
            }
            return;
        }
        current = queue.remove(0);
        current.load(unitId);
    }

    public AbstractAd getLoadedAd() {
        return loadedAd;
    }

    public AbstractAd unwrap() {
        return loadedAd;
    }

    /** Stops the waterfall and destroys the ads that did not win. */
    public void release() {
        released = true;
        queue.clear();
        for (AbstractAd ad : ads) {
            if (ad != loadedAd) {
                ad.destroy();
            }
        }
        listener = null;
    }

    // AdAdapter: the wrapper stands for the ad that won.

    @Override
    public String sdkName() {
        return loadedAd == null ? "" : loadedAd.sdkName();
    }

    @Override
    public void load(String placementId) {
        unitId = placementId;
        load();
    }

    @Override
    public void destroy() {
        release();
        if (loadedAd != null) {
            loadedAd.destroy();
            loadedAd = null;
        }
    }

    @Override
    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Override
    public String getPlacementId() {
        return unitId;
    }

    @Override
    public double getRealEcpm() {
        return loadedAd == null ? 0 : loadedAd.getRealEcpm();
    }

    @Override
    public double getMyEcpm() {
        return loadedAd == null ? 0 : loadedAd.getMyEcpm();
    }

    @Override
    public void setMyEcpm(double ecpm) {
        if (loadedAd != null) {
            loadedAd.setMyEcpm(ecpm);
        }
    }

    // AdEventListener: what the ads report.

    @Override
    public void onAdRequest(AdAdapter ad) {
        if (!requested) {
            requested = true;
            if (listener != null) {
                listener.onAdRequested();
            }
        }
    }

    @Override
    public void onAdError(AdAdapter ad, String message) {
        if (ad == current && loadedAd == null) {
            next(message);
        }
    }

    @Override
    public void onAdLoaded(AdAdapter ad) {
        if (ad != current || loadedAd != null || released) {
            return;
        }
        loadedAd = (AbstractAd) ad;
        current = null;
        queue.clear();
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onRenderSuccess() {
        if (listener != null) {
            listener.onRenderSuccess();
        }
    }

    @Override
    public void onAdShow(AdAdapter ad) {
        if (listener != null) {
            listener.onAdShow(ad);
        }
    }

    @Override
    public void onAdClick(AdAdapter ad) {
        if (listener != null) {
            listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdClose(AdAdapter ad) {
        if (listener != null) {
            listener.onAdClose(ad);
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onDownloadStart() {
        if (listener != null) {
            listener.onDownloadStart();
        }
    }

    @Override
    public void onDownloadFinished() {
        if (listener != null) {
            listener.onDownloadFinished();
        }
    }

    @Override
    public void onInstalled() {
        if (listener != null) {
            listener.onInstalled();
        }
    }

    @Override
    public void onActive() {
        if (listener != null) {
            listener.onActive();
        }
    }

    @Override
    public void onTryPlay() {
        if (listener != null) {
            listener.onTryPlay();
        }
    }

    @Override
    public void onDislikeSelected() {
        if (listener != null) {
            listener.onDislikeSelected();
        }
    }
}
