package com.daltezo.ahead;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.money.common.ad.baidu.BaiduAdUnit;
import com.money.common.ad.unit.CommonAdUnit;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdWaterfallLoader extends CountDownTimer implements BaseAdUnit.AdListener {
    public String resolvedScene;
    public String configScene;
    public int userLevel;//用户等级
    public Activity activity;
    public ViewGroup container;
    public AdLoaderListener listener;
    public String[] fallbackIds;
    public long timeout;
    public Iterator<AdWaterfall.WaterfallItem> waterfallIterator;//瀑布流数据的迭代器
    public String slotId;
    public HashMap<String, BaseAdUnit> providers = new HashMap<>();
    public SceneStatistics.AdStatisticBuilder statBuilder;
    public String scene;

    public StringBuilder logBuilder = new StringBuilder();
    public boolean timeoutFired = false;
    public boolean started = false;

    public Map<String, Integer> showLimits;
    public Map<String, String> limitRules;

    public Map<String, Integer> showCounts;
    public Map<String, Integer> showCountsBySlot;
    public Map<String, Integer> clickCounts;
    public Map<String, Integer> clickCountsBySlot;

    public boolean cancelled;

    public static final String lastRequestTimeKey = StringCipher.decode("");
    public static final String showCountKey = StringCipher.decode("");
    public static final String showCountsKey = StringCipher.decode("");
    public static final String clickCountsKey = StringCipher.decode("");
    public static final String showCountsBySlotKey = StringCipher.decode("");
    public static final String clickCountsBySlotKey = StringCipher.decode("");

    public static long lastConfigTime;

    public static AppConfig2.Data cachedConfig;
    public boolean configEnabled = true;

    public void markStarted() {
        if (started) {
            finishLoading();
        }
        started = true;
    }

    public void filterByLimits(Map<String, BaseAdUnit> ready) {
        if (showLimits != null) {
            if (showCounts == null) {
                showCounts = new HashMap<>();

                String json = SpHelper.getInstance().getString(showCountsKey, StringCipher.decode(""));

                Gson gson = new Gson();
                Map<String, Double> jsonMap = gson.fromJson(json, HashMap.class);
                Iterator iterator = jsonMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    try {
                        Double value = jsonMap.get(key);
                        showCounts.put(key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (String key : showLimits.keySet()) {
                if (ready.containsKey(key)) {
                    if (!showCounts.containsKey(key)) {
                        continue;
                    }

                    int val = showLimits.get(key);

                    int shown = showCounts.get(key);

                    if (shown >= val) {
                        ready.remove(key);
                    }
                }
            }
        }

        if (limitRules != null) {
            if (showCounts == null) {
                showCounts = new HashMap<>();

                String json = SpHelper.getInstance().getString(showCountsKey, StringCipher.decode(""));

                Gson gson = new Gson();
                Map<String, Double> jsonMap = gson.fromJson(json, HashMap.class);
                Iterator iterator = jsonMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    try {
                        Double value = jsonMap.get(key);
                        showCounts.put(key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (clickCounts == null) {
                clickCounts = new HashMap<>();

                String json = SpHelper.getInstance().getString(clickCountsKey, StringCipher.decode(""));

                Gson gson = new Gson();
                Map<String, Double> jsonMap = gson.fromJson(json, HashMap.class);
                Iterator iterator = jsonMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    try {
                        Double value = jsonMap.get(key);
                        clickCounts.put(key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (String key : limitRules.keySet()) {
                if (ready.containsKey(key)) {
                    if (!showCounts.containsKey(key)) {
                        continue;
                    }

                    String ruleVal = limitRules.get(key);

                    String[] div = ruleVal.split(StringCipher.decode(""));

                    if (div.length == 2) {
                        int clickCondition = Integer.parseInt(div[0]);
                        int showCondition = Integer.parseInt(div[1]);

                        int shownCount = showCounts.get(key);

                        if (shownCount == showCondition) {
                            int clickCount = clickCounts.containsKey(key) ? clickCounts.get(key) : 0;

                            if (clickCount < clickCondition) {
                                ready.remove(key);
                            }
                        }
                    }
                }
            }
        }
    }

    public AdWaterfallLoader(Activity act, long delay, long timeout, long queryDelay, int slot, ViewGroup container, AdLoaderListener listener, String scene, String entrance, String... ids) {
        super(timeout, 1000);
        this.timeout = delay;
        this.slotId = String.valueOf(slot);
        this.activity = act;
        this.container = container;
        this.listener = listener;
        this.fallbackIds = ids;

        statBuilder = new SceneStatistics.AdStatisticBuilder();
        statBuilder.addAdScene(StringCipher.decode(""));
        statBuilder.addEntrance(entrance);
        statBuilder.setSpShowCount(StringCipher.decode(""));

        statBuilder.serviceAdScene = StringCipher.decode("");
        statBuilder.serviceFunEntry = StringCipher.decode("");

        this.scene = scene;

        start();

        if (this.container == null) {
            this.listener.onFailed();
            return;
        }

        userLevel = SdkLauncher.getInstance().getUserInfo().getLevel();

        if (cachedConfig == null || System.currentTimeMillis() - lastConfigTime >= 3600000) {
            // 配置缺失或已超过一小时，重新拉取
            ThreadPool.runOnNonUIThread(new FetchConfigTask(this, timeout, queryDelay));
            return;
        }

        applyConfig(cachedConfig, timeout, queryDelay);
    }

    public static void loadConfig(final DelayedTask task) {
        if (cachedConfig != null && System.currentTimeMillis() - lastConfigTime < 3600000) {
            task.execute();
            return;
        }

        ThreadPool.runOnNonUIThread(() -> {
            AppConfig2.Data response = ActivityTracker.unwrap(ActivityTracker.getInstance().load(SdkLauncher.getInstance().getUserInfo().getLevel(), AppConfig2.class));

            cachedConfig = response;

            if (cachedConfig != null) {
                lastConfigTime = System.currentTimeMillis();
            }

            task.execute();
        });
    }

    public final void finishLoading() {
        if (!started) {
            started = true;
            return;
        }

        if (!timeoutFired) {
            timeoutFired = true;

            if (listener != null) {
                listener.onTimeout();
            }
        }
    }

    public static long resolveTimeout(long requested) {
        if (cachedConfig != null) {
            return cachedConfig.getTimeout();
        }

        return requested;
    }

    public final void retryLater() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                AdWaterfallLoader.this.finishLoading();
            }
        }, 2000);
    }

    public final void loadNextAd() {
        if (container == null || waterfallIterator == null || !waterfallIterator.hasNext()) {
            retryLater();
            return;
        }

        if (!NetworkCheck.isConnected()) {
            retryLater();
            return;
        }

        AdWaterfall.WaterfallItem curItem = waterfallIterator.next();

        if (curItem == null) {
            finishLoading();
            return;
        }

        //获取广告平台名
        String curAdId = curItem.getSdkName();
        if (TextUtils.isEmpty(curAdId)) {
            appendLog(StringCipher.decode(""));
            return;
        }

        //获取广告位id
        String curPosId = curItem.getPosId();
        if (TextUtils.isEmpty(curPosId)) {
            appendLog(StringCipher.decode(""));
            return;
        }

        BaseAdUnit curProvider = providers.get(curAdId);

        if (curProvider != null) {
            curProvider.setScene(resolvedScene);
            curProvider.setMyEcpm(curItem.getEcpm());
            curProvider.setPriority(String.valueOf(curItem.getPriority()));
            curProvider.loadWithView(curPosId, timeout, container);
        } else {
            appendLog(curAdId + StringCipher.decode(""));
        }
    }

    public final void appendLog(String log) {
        logBuilder.append(log).append(StringCipher.decode(""));
        loadNextAd();
    }

    public final void recordClick(String className, String posId) {
        if (!TextUtils.isEmpty(className)) {
            if (clickCounts == null) {
                clickCounts = new HashMap<>();
            }

            Integer countNum = clickCounts.get(className);
            if (countNum == null) {
                countNum = 0;
            }

            countNum = countNum + 1;

            clickCounts.put(className, countNum);

            SpHelper.getInstance().putString(clickCountsKey, new Gson().toJson(clickCounts));
        }
        if (!TextUtils.isEmpty(posId)) {
            if (clickCountsBySlot == null) {
                clickCountsBySlot = new HashMap<>();
            }

            Integer countNum = clickCountsBySlot.get(posId);
            if (countNum == null) {
                countNum = 0;
            }

            countNum = countNum + 1;

            clickCountsBySlot.put(posId, countNum);

            SpHelper.getInstance().putString(clickCountsBySlotKey, new Gson().toJson(clickCountsBySlot));
        }
    }

    public final void recordShow(String className, String posId) {
        if (!TextUtils.isEmpty(className)) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
            }

            Integer countNum = showCounts.get(className);
            if (countNum == null) {
                countNum = 0;
            }
            countNum = countNum + 1;

            showCounts.put(className, countNum);

            SpHelper.getInstance().putString(showCountsKey, new Gson().toJson(showCounts));
        }
        if (!TextUtils.isEmpty(posId)) {
            if (showCountsBySlot == null) {
                showCountsBySlot = new HashMap<>();
            }

            Integer countNum = showCountsBySlot.get(posId);
            if (countNum == null) {
                countNum = 0;
            }
            countNum = countNum + 1;

            showCountsBySlot.put(posId, countNum);

            SpHelper.getInstance().putString(showCountsBySlotKey, new Gson().toJson(showCountsBySlot));
        }
    }

    @Override
    public void onLoaded() {
        cancelled = true;
        cancel();
    }

    @Override
    public void onClicked(String className, String posId) {
        recordClick(className, posId);

        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onShown(String className, String posId) {
        SpHelper.getInstance().putLong(lastRequestTimeKey, System.currentTimeMillis());

        int showCount = SpHelper.getInstance().getInt(showCountKey, 0);
        SpHelper.getInstance().putInt(showCountKey, showCount + 1);

        recordShow(className, posId);

        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onClosed() {
        finishLoading();
    }

    @Override
    public void onFailed() {
        loadNextAd();
    }

    public void release() {
        listener = null;
        cancel();

        for (BaseAdUnit unit : providers.values()) {
            unit.destroy();
        }

        activity = null;

        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick2(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (!cancelled) {
            finishLoading();
        }
    }

    public void reset() {
        started = false;
    }

    public void setTimeoutFired(boolean timeoutFired) {
        this.timeoutFired = timeoutFired;
    }

    public final void applyConfig(AppConfig2.Data config, long millisInFuture, long queryDelay) {
        if (config != null) {
            configEnabled = config.isEnabled();
            configScene = config.getScene();
            showLimits = config.getShowLimits();
            limitRules = config.getLimitRules();
            config.getExtras();
            String[] allowedSlots = config.getSlotIds();
            if (allowedSlots != null && allowedSlots.length > 0) {
                boolean matched = false;
                for (String allowed : allowedSlots) {
                    if (TextUtils.equals(allowed.trim(), slotId)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    listener.onFailed();
                    SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                            .addFail(StringCipher.decode("") + slotId)
                            .statistic(StringCipher.decode(""));
                    return;
                }
            }
        } else {
            if (fallbackIds == null || fallbackIds.length < 2) {
                listener.onFailed();
                SceneStatistics.AdStatisticBuilder.newInstance(statBuilder).addFail(StringCipher.decode(""))
                        .statistic(StringCipher.decode(""));
                return;
            }
        }

        if (!configEnabled) {
            listener.onFailed();
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder).addFail(StringCipher.decode(""))
                    .statistic(StringCipher.decode(""));
            return;
        }

        statBuilder.statistic(StringCipher.decode(""));

        BaiduAdUnit baiduUnit = new BaiduAdUnit(activity);
        baiduUnit.setAdListener(this);
        baiduUnit.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));

        PlatformAdUnit platformUnit = new PlatformAdUnit(activity);
        platformUnit.setAdListener(this);
        platformUnit.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));

        PartnerAdUnit partnerUnit = new PartnerAdUnit(activity);
        partnerUnit.setAdListener(this);
        partnerUnit.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));

        CommonAdUnit commonUnit = new CommonAdUnit(activity);
        commonUnit.setAdListener(this);
        commonUnit.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));

        ExtraAdUnit extraUnit = new ExtraAdUnit(activity);
        extraUnit.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        extraUnit.setAdListener(this);

        providers.put(platformUnit.sdkName(), platformUnit);
        providers.put(partnerUnit.sdkName(), partnerUnit);
        providers.put(commonUnit.sdkName(), commonUnit);
        providers.put(extraUnit.sdkName(), extraUnit);
        providers.put(baiduUnit.sdkName(), baiduUnit);

        // 与上次展示不在同一天时重置所有计数
        if (!TimeUtils.isSameDay(System.currentTimeMillis(), SpHelper.getInstance().getLong(lastRequestTimeKey, 0L))) {
            SpHelper.getInstance().putInt(showCountKey, 0);
            SpHelper.getInstance().putString(showCountsKey, StringCipher.decode(""));
            SpHelper.getInstance().putString(clickCountsKey, StringCipher.decode(""));
            SpHelper.getInstance().putString(showCountsBySlotKey, StringCipher.decode(""));
            SpHelper.getInstance().putString(clickCountsBySlotKey, StringCipher.decode(""));
        }

        filterByLimits(providers);

        resolvedScene = TextUtils.isEmpty(scene) ? configScene : scene;
        waterfallIterator = AdWaterfall.getInstance().iterator(resolvedScene);

        // 没有下发瀑布流时，按 (平台名, 广告位id) 成对使用传入的备用配置
        if (AdWaterfall.getInstance().getItems(resolvedScene) == null && fallbackIds != null) {
            List<AdWaterfall.WaterfallItem> list = new ArrayList<>();
            for (int i = 0; i < fallbackIds.length; i++) {
                AdWaterfall.WaterfallItem item = new AdWaterfall.WaterfallItem();
                item.setPriority(1000 - i);
                item.setSdkName(fallbackIds[i]);
                i++;
                item.setPosId(fallbackIds[i]);
                list.add(item);
            }
            waterfallIterator = list.iterator();
        }

        if (!waterfallIterator.hasNext()) {
            listener.onFailed();
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder).addFail(StringCipher.decode(""))
                    .statistic(StringCipher.decode(""));
            return;
        }

        SceneRecorder.getInstance().put(StringCipher.decode(""), resolvedScene);

        if (queryDelay > 0L) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    loadNextAd();
                    statBuilder.statistic(StringCipher.decode(""));
                }
            }, queryDelay - 200L);
        } else {
            loadNextAd();
            statBuilder.statistic(StringCipher.decode(""));
        }
    }

    public static int getUserLevel(AdWaterfallLoader loader) {
        return loader.userLevel;
    }

    public static Activity activityOf(AdWaterfallLoader loader) {
        return loader.activity;
    }

    public static AppConfig2.Data getCachedConfig() {
        return cachedConfig;
    }

    public static AppConfig2.Data setCachedConfig(AppConfig2.Data config) {
        cachedConfig = config;
        return config;
    }

    public static long setLastConfigTime(long time) {
        lastConfigTime = time;
        return time;
    }

    public static void applyConfigOf(AdWaterfallLoader loader, AppConfig2.Data config, long millisInFuture, long queryDelay) {
        loader.applyConfig(config, millisInFuture, queryDelay);
    }

    public interface AdLoaderListener {
        void onFailed();

        void onTimeout();

        void onTick2(long millisUntilFinished);

        void onAdShow();

        void onAdClick();
    }

}
