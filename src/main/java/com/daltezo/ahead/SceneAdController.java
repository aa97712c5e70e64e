/*
 * Drives one ad scene. It takes the scene's strategy to get four unit ids, sends a show request
 * for the unit the caller picks, passes the ad SDK's callbacks to one EventCallback, mostly on the
 * UI thread, and keeps daily show counts in SpHelper. The constructor registers with EventBus and
 * StrategyRegistry and loads the strategy at once; a strategy that is not yet cached arrives later
 * through onStrategyLoaded or onRefresh. Callers set the callback with setCallback, call show, and
 * call release to leave both registries. At construction the counters are reset when the last
 * recorded show was on another day.
 */
package com.daltezo.ahead;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * SceneAdController: 广告场景通用控制器
 * 管理广告策略加载、广告请求、状态回调和统计上报。
 */
public class SceneAdController implements StrategyRegistry.StrategyListener {
    public long sceneId;
    public String sceneKey;
    /**
     * Null until AdCacheManager has it cached or a matching StrategyLoadedEvent arrives; each time
     * a non-null strategy is set, its four unit ids are copied into the fields below.
     */
    public RedBagConfig.RedBagSwitch strategy;
    public String primaryUnitId;
    public String secondaryUnitId;
    public String tertiaryUnitId;
    public String fallbackUnitId;
    /**
     * Set while a strategy load is outstanding; loadStrategy returns early while it is true, and
     * it is cleared only when a non-null strategy is received.
     */
    public boolean loading;
    public EventCallback listener;
    /**
     * Request from the latest show call; while it still reports loading, show sends nothing new,
     * and onAdFailed clears it when a callback is set.
     */
    public AdLoaderManager.AdLoader pendingAd;

    // 用于记录每个 SDK 的展示数量和时间
    public Map<String, Integer> showCounts;
    /**
     * Per-SDK last load time in epoch milliseconds, created by recordShow on first use and stored
     * as JSON under sourceShowTimeKey.
     */
    public Map<String, Long> showTimes;

    /**
     * These four hold suffixes only until the constructor prepends sceneKey; for example adScene
     * home and unitId 7 turn showTimeKey into home7_show_ad_time.
     */
    public String showTimeKey = "_show_ad_time";
    public String showCountKey = "_show_ad_count";
    public String sourceShowCountKey = "_source_show_ad_count";
    public String sourceShowTimeKey = "_source_show_ad_time";

    /**
     * Ads loaded today for this scene, mirrored in SpHelper under showCountKey.
     */
    public int showCount;
    /**
     * One cache key is appended for each request that show sends.
     */
    public List<String> shownKeys = new ArrayList<>();
    /**
     * Holds the listener's cache-key names, one per onAdLoaded, not info.sdkName().
     */
    public List<String> loadedSdks = new ArrayList<>();
    public SceneStatistics.AdStatisticBuilder statBuilder;
    /**
     * Unit id that the last show call chose from strategyType.
     */
    public String selectedUnitId;

    /**
     * 构造方法
     *
     * @param sceneId  场景ID
     * @param adScene  广告场景名称
     * @param unitId   广告单元ID
     */
    public SceneAdController(long sceneId, String adScene, String unitId) {
        this.sceneId = sceneId;
        this.sceneKey = adScene + unitId;

        // 统一前缀
        this.showTimeKey = this.sceneKey + showTimeKey;
        this.showCountKey = this.sceneKey + showCountKey;
        this.sourceShowCountKey = this.sceneKey + sourceShowCountKey;
        this.sourceShowTimeKey = this.sceneKey + sourceShowTimeKey;

        // Base statistic builder; show and reportRequest each work on a copy made with
        // newInstance, while SHOW_REQUEST is counted on this base builder itself.
        this.statBuilder = SceneStatistics.AdStatisticBuilder.newInstance(adScene, adScene, null, unitId);
        // Receives the already prefixed count key, because the prefixing above runs first.
        this.statBuilder.setSpShowCount(showCountKey);
        this.statBuilder.serviceAdScene = adScene;

        // Registering before loadStrategy lets a StrategyLoadedEvent for this scene reach
        // onStrategyLoaded when the cache misses; release undoes both registrations.
        EventBus.getDefault().register(this);
        StrategyRegistry.getInstance().addListener(this);
        loadStrategy();

        // 跨天则重置展示计数与记录，否则读取已有计数
        long currentTime = System.currentTimeMillis();
        long lastShowTime = SpHelper.getInstance().getLong(showTimeKey, 0L);
        // A stored time of 0, meaning never shown, counts as another day, so a new scene starts at
        // zero with empty JSON maps saved.
        if (!TimeUtils.isSameDay(currentTime, lastShowTime)) {
            showCount = 0;
            SpHelper.getInstance().putInt(showCountKey, 0);
            SpHelper.getInstance().putString(sourceShowCountKey, "{}");
            SpHelper.getInstance().putString(sourceShowTimeKey, "{}");
            if (showCounts != null) {
                showCounts.clear();
            }
            if (showTimes != null) {
                showTimes.clear();
            }
        } else {
            showCount = SpHelper.getInstance().getInt(showCountKey);
        }
    }

    // 加载广告策略
    public void loadStrategy() {
        // If the cache has no strategy, loading stays true, so later loadStrategy and onRefresh
        // calls do nothing until onStrategyLoaded delivers one.
        if (loading) return;
        loading = true;
        strategy = AdCacheManager.getInstance().getStrategy(sceneId);
        if (strategy != null) {
            primaryUnitId = strategy.getPrimaryUnitId();
            secondaryUnitId = strategy.getSecondaryUnitId();
            tertiaryUnitId = strategy.getTertiaryUnitId();
            fallbackUnitId = strategy.getFallbackUnitId();
            strategy.getSwitchA();
            strategy.getSwitchB();
            strategy.getSwitchC();
            strategy.getSwitchD();

            loading = false;
            // On a cache hit inside the constructor, listener is still null, so no ready notice is
            // sent then.
            if (listener != null) {
                listener.onStateChanged(true);
            }
        }
    }

    // 异步加载完成后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyLoaded(StrategyLoadedEvent event) {
        // Takes only events whose key equals this scene's TYPE_STRATEGY cache key. A matching
        // event with a null strategy replaces the current one but leaves the unit ids and the
        // loading flag unchanged.
        if (TextUtils.equals(event.getKey(), AdCacheManager.getInstance().getStrategyKey(AdCacheManager.TYPE_STRATEGY, sceneId))) {
            strategy = event.getStrategy();
            if (strategy != null) {
                primaryUnitId = strategy.getPrimaryUnitId();
                secondaryUnitId = strategy.getSecondaryUnitId();
                tertiaryUnitId = strategy.getTertiaryUnitId();
                fallbackUnitId = strategy.getFallbackUnitId();
                strategy.getSwitchA();
                strategy.getSwitchB();
                strategy.getSwitchC();
                strategy.getSwitchD();
                loading = false;
                if (listener != null) {
                    listener.onStateChanged(true);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from the cache, but only when no load is outstanding.
        loadStrategy();
    }

    @Override
    public int getStrategyType() {
        return AdCacheManager.TYPE_STRATEGY;
    }

    public String getSelectedUnitId() {
        return selectedUnitId;
    }

    /**
     * Returns a new builder made from the base one with newInstance.
     */
    public SceneStatistics.AdStatisticBuilder copyStatBuilder() {
        return SceneStatistics.AdStatisticBuilder.newInstance(statBuilder);
    }

    public RedBagConfig.RedBagSwitch getStrategy() {
        return strategy;
    }

    /**
     * 展示广告
     *
     * @param activity 上下文 Activity
     * @param adSize 请求的广告尺寸参数
     * @param strategyType 指定使用的广告位(1=主,2=次,3=三,其他=默认)
     * @return true：已发起或正在进行展示请求，false：无法展示
     */
    public boolean show(Activity activity, int adSize, int strategyType) {
        // The checks run in order: the global ad switch, the unit id for strategyType, the app
        // block, then a request in flight; only the last returns true without sending anything.
        if (!AdConfigManager.getInstance().isEnabled()) {
            return false;
        }
        // For example strategyType 0 or 4 selects fallbackUnitId; an empty id in the chosen slot
        // makes show return false.
        if (strategyType == 1) {
            selectedUnitId = primaryUnitId;
        } else if (strategyType == 2) {
            selectedUnitId = secondaryUnitId;
        } else if (strategyType == 3) {
            selectedUnitId = tertiaryUnitId;
        } else {
            selectedUnitId = fallbackUnitId;
        }
        if (TextUtils.isEmpty(selectedUnitId)) {
            return false;
        }
        if (AppConfig.isAppBlocked()) {
            return false;
        }
        // A second call while a request is still loading returns true without starting another.
        if (pendingAd != null && pendingAd.isLoading()) {
            return true;
        }

        // 构造广告请求
        pendingAd = AdLoaderManager.getInstance().newRequest();
        pendingAd.setAdType(199);
        pendingAd.setPlacementId(selectedUnitId);
        pendingAd.setSceneName(sceneKey);
        pendingAd.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        pendingAd.addAllAds(activity);
        pendingAd.addDefaultAds(activity);
        pendingAd.addSizedAds(activity, 0, 0, 0);
        pendingAd.addAdsForType(activity, 30);
        pendingAd.addDefaultWithFlag(activity);
        pendingAd.addAdsByDimensions(activity, adSize, 0);

        // 生成缓存 key 并添加监听器
        String key = pendingAd.buildCacheKey();
        // The cache key also serves as the name this request's listener passes to every callback.
        shownKeys.add(key);
        pendingAd.setListener(new AdEventListener(key));
        AdLoaderManager.getInstance().showAd(activity, pendingAd);
        // Counted on the base builder once for each request actually sent.
        statBuilder.statistic(SceneStatistics.SHOW_REQUEST);
        return true;
    }

    /**
     * Bound to one request; sdkName holds that request's cache key. Most callbacks post to the UI
     * thread and check listener again there, since setCallback may have replaced it in the
     * meantime.
     */
    public class AdEventListener extends AdLoadListenerAdapter {
        public String sdkName;

        public AdEventListener(String sdkName) {
            this.sdkName = sdkName;
        }

        @Override
        public void onAdShowed(AdAdapter info) {
            final String name = sdkName;
            if (listener != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onInfo(name);
                        }
                    }
                });
            }
        }

        @Override
        public void onAdPreload(AdAdapter info) {
        }

        @Override
        public void onAdLoaded(AdAdapter info) {
            final String sdk = sdkName;
            loadedSdks.add(sdk);
            if (listener != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && info != null) {
                            // Reports eCPM divided by 10 as a double, taking the real value when
                            // it is positive; for example real 0 and own 150 gives 15.0.
                            listener.onMetric(sdk, info.getPlacementId(), 1.0 * (info.getRealEcpm() > 0 ? info.getRealEcpm() : info.getMyEcpm()) / 10);
                        }
                    }
                });
            }
            // Counting happens on load: the timestamp, today's total and the per-SDK maps all
            // update here, and recordShow keys by info.sdkName() rather than by the cache key.
            SpHelper.getInstance().putLong(showTimeKey, System.currentTimeMillis());
            showCount = showCount + 1;
            SpHelper.getInstance().putInt(showCountKey, showCount);
            recordShow(info.sdkName());
        }

        @Override
        public void onRenderSuccess() {
            final String name = sdkName;
            if (listener != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTrace(name);
                        }
                    }
                });
            }
        }

        @Override
        public void onAdError(AdAdapter info) {
            final String name = sdkName;
            if (listener != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(name);
                        }
                    }
                });
            }
        }

        @Override
        public void onAdFailed(AdAdapter info, String message) {
            if (listener != null) {
                // Runs on the calling thread; pendingAd is cleared only when a callback is set,
                // which lets the next show build a new request.
                pendingAd = null;
                listener.onDebug(message);
            }
        }

        @Override
        public void onAdClosed(AdAdapter info) {
            final String name = sdkName;
            if (listener != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onEvent(name);
                        }
                    }
                });
            }
        }

        @Override
        public void onAdCompleted() {
            // Runs the base class handling first, then forwards the key as a warning on the UI
            // thread.
            super.onAdCompleted();
            if (listener != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onWarning(sdkName);
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts one SDK request and one unit request on a copy of statBuilder tagged with the given
     * SDK and unit.
     */
    public void reportRequest(String sdkName, String unitId) {
        SceneStatistics.AdStatisticBuilder builder = SceneStatistics.AdStatisticBuilder.newInstance(statBuilder).addSdkName(sdkName)
                .addUnitId(unitId);
        builder.statistic(SceneStatistics.SDK_REQUEST);
        builder.statistic(SceneStatistics.UNIT_REQUEST);
    }

    public void setCallback(EventCallback l) {
        listener = l;
    }

    /** Leaves the event bus and the strategy registry; the callback stays, so an ad still showing can finish. */
    public void release() {
        // Checking first means a repeated release skips unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        StrategyRegistry.getInstance().removeListener(this);
    }

    /**
     * 实际记录每个 SDK 的展示次数和时间
     */
    public final void recordShow(String sdk) {
        // Null or empty names are not recorded.
        if (TextUtils.isEmpty(sdk)) {
            return;
        }

        // 初始化 Map，防止空指针
        if (showCounts == null) {
            showCounts = new HashMap<>();
        }

        // An SDK not yet in the map starts at 0, so its first load stores 1.
        Integer count = showCounts.get(sdk);
        if (count == null) {
            count = 0;
        }
        showCounts.put(sdk, count + 1);

        // 保存展示次数到本地存储
        SpHelper.getInstance().putString(sourceShowCountKey, new Gson().toJson(showCounts));

        // 初始化时间 Map
        if (showTimes == null) {
            showTimes = new HashMap<>();
        }
        showTimes.put(sdk, System.currentTimeMillis());

        // 保存展示时间到本地存储
        SpHelper.getInstance().putString(sourceShowTimeKey, new Gson().toJson(showTimes));
    }

    /**
     * Passes the start time straight to StatisticsManager and changes nothing in this class.
     */
    public void recordSceneTime(long startMillis) {
        StatisticsManager.getInstance().recordPlay(startMillis);
    }
}
