package com.daltezo.ahead;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.util.SceneStatistics;
import com.ui.InterstitialAdActivity;

import java.util.HashMap;
import java.util.Map;

public class AdDisplayController implements AdManager.AdSceneListener, AdManager.LifecycleListener{
    private String firstShowTimeKey = StringDecoder.decode("");

    private String showCountKey = StringDecoder.decode("");

    private String showCountsKey = StringDecoder.decode("");

    private String lastShownKey = StringDecoder.decode("");

    private String rewardCountsKey = StringDecoder.decode("");

    private Activity activity;
    /** 唯一场景 */
    private String sceneKey;

    private int sceneId;

    private long loadTimeout;
    /** 广告配置 */
    private Class<? extends AdConfig> adConfigClass;

    private AdConfig.TaskHolder adConfig;

    private String adUnitId;

    private int adIndex;

    private int adRetry;

    private int adType;

    private AdShowCallback callback;
    /** 只回调，不展示广告 */
    private boolean callbackOnly;

    private int resultCode;

    /** 上次广告加载缓存 */
    private String lastAdKey;

    /** 上一个广告请求 */
    private AdLoaderManager.AdLoader adLoader;

    private boolean firstLoad;
    /** label: success */
    private boolean adLoaded;

    /** label: user task success */
    private boolean rewarded;

    /** label: user task flag */
    private boolean rewardFlag;

    private Map<String, Integer> sdkShowLimits; // 单个sdk每日展示次数限制
    private Map<String, String>  sdkRewardRules; // 单个sdk展示阈值，包含奖励次数和展示阈值两部分

    private Map<String, Float> timeIntervalMinutes; // 单个sdk展示时间间隔

    private Map<String, Integer> showCounts; // 单个sdk展示次数

    private Map<String, Long> lastShownTimes; // 单个sdk展示时间

    private Map<String, Integer> rewardCounts; // 单个sdk奖励次数

    private boolean pendingShow; // 配置未加载时延迟广告展示

    /** label: ad loading */
    private boolean adShowing;

    private ProgressDialog progressDialog;
    protected SceneStatistics.AdStatisticBuilder statisticBuilder;

    public AdDisplayController(Activity activity, int sceneId, long loadTimeout, Class<? extends AdConfig> adConfigClass, String path, String sceneName, String adInsertName) {
        this.activity = activity;
        this.sceneKey = sceneName + adInsertName;
        this.sceneId = sceneId;
        this.loadTimeout = loadTimeout;
        this.adConfigClass = adConfigClass;
        AdManager.getInstance().registerSceneListener(this);
        firstShowTimeKey = sceneKey + firstShowTimeKey;
        showCountKey = sceneKey + showCountKey;
        showCountsKey = sceneKey + showCountsKey;
        lastShownKey = sceneKey + lastShownKey;
        rewardCountsKey = sceneKey + rewardCountsKey;
        statisticBuilder = SceneStatistics.AdStatisticBuilder.newInstance(path, sceneName, null, adInsertName);
        statisticBuilder.setSpShowCount(showCountKey);

        // 新的一天，清除展示统计
        if (!TimeUtils.isSameDay(System.currentTimeMillis(), SpHelper.getInstance().getLong(firstShowTimeKey, 0L))) {
            SpHelper.getInstance().putInt(showCountKey, 0);
            SpHelper.getInstance().putString(showCountsKey, StringDecoder.decode(""));
            SpHelper.getInstance().putString(rewardCountsKey, StringDecoder.decode(""));
            SpHelper.getInstance().putString(lastShownKey, StringDecoder.decode(""));
            if (showCounts != null) {
                showCounts.clear();
            }
            if (lastShownTimes != null) {
                lastShownTimes.clear();
            }
            if (rewardCounts != null) {
                rewardCounts.clear();
            }
        }
        firstLoad = true;
        
        // 加载广告配置
        loadAdConfig();
    }

    /**
     * 重新加载广告并展示
     */
    public void reloadAndShow() {
        loadAd(adType, adIndex, adRetry);
    }

    public void destroy() {
        AdManager.getInstance().unregisterSceneListener(this);
        mainHandler.removeCallbacksAndMessages(null);
        callback = null;
        activity = null;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    @Override
    public int getSceneId() {
        return sceneId;
    }

    @Override
    public void onResume() {
        // 重新加载广告配置
        loadAdConfig();
    }

    @Override
    public void onAdLoaded(String sceneKey, AdLoadResult.Holder holder) {
        String key = AdManager.getInstance().buildAdKey(sceneId, loadTimeout);
        if (TextUtils.equals(key, sceneKey)) {
            if (holder != null) {
                adConfig = (AdConfig.TaskHolder) holder;
                adUnitId = adConfig.getAdUnitId();
                sdkShowLimits = adConfig.getSdkShowLimits();
                sdkRewardRules = adConfig.getSdkRewardRules();
                timeIntervalMinutes = adConfig.getTimeIntervalMinutes();

                // 延迟加载广告展示
                if (pendingShow) {
                    pendingShow = false;
                    reloadAndShow();
                }
            }else {
                pendingShow = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    notifyFailure();
                }
            }
        }
    }

    public interface AdShowCallback {
        void onSuccess(int resultCode, int adCount, boolean rewardFlag);

        void onFailed(int resultCode);
    }

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    protected long dismissDelayMs = 5000;
    protected Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                notifyFailure();
            }
        }
    };

    public void showProgressDialog() {
        if (activity != null && !activity.isFinishing()) {
            if(progressDialog!=null&&progressDialog.isShowing()){
                return;
            }

            if(progressDialog == null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                View view = layoutInflater.inflate(com.money.common.sdk.R.layout.commercialize_ad_dialog_progress, null, false);
                progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_TRADITIONAL);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                progressDialog.show();
                VdsAgent.showDialog(progressDialog);
                progressDialog.setContentView(view, params);

                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mainHandler.removeCallbacks(dismissRunnable);
                    }
                });
            }else{
                progressDialog.show();
                VdsAgent.showDialog(progressDialog);
            }
            mainHandler.postDelayed(dismissRunnable, dismissDelayMs);
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        mainHandler.removeCallbacks(dismissRunnable);
    }

    private void notifyFailure() {
        dismissProgressDialog();
        if (callback != null) {
            callback.onFailed(resultCode);
        }
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess(resultCode, rewarded ? rewardFlag ? adIndex : adRetry : 0, rewardFlag);
        }
    }

    public void setCallbackOnly(boolean callbackOnly) {
        this.callbackOnly = callbackOnly;
    }

    public void setCallback(AdShowCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置调用方的广告场景和功能入口
     */
    public void setServiceInfo(String scene, String entry) {
        statisticBuilder.serviceAdScene = scene;
        statisticBuilder.serviceFunEntry = entry;
    }

    public void setShowCountRewardKey(String key) {
        statisticBuilder.setSpShowCountReward(key);
    }

    /** With auto load the video is loaded ahead, before the first show. */
    public void setAutoLoad(boolean autoLoad) {
        if (autoLoad) {
            loadAd(adType, adIndex, adRetry);
        }
    }

    public void showAdWithParams(int resultCode, int adType, int adIndex, int adRetry) {
        setRewardParams(adType, adIndex, adRetry);
        showAd(resultCode, true);
    }

    public void setRewardParams(int adType, int adIndex, int adRetry) {
        this.adType = adType;
        this.adIndex = adIndex;
        this.adRetry = adRetry;
    }

    private void loadAdConfig() {
        AdLoadResult.Holder holder = AdManager.getInstance().fetchConfig(sceneId, loadTimeout, adConfigClass, this);
        if (holder != null) {
            adConfig = (AdConfig.TaskHolder) holder;
            adUnitId = adConfig.getAdUnitId();
            sdkShowLimits = adConfig.getSdkShowLimits();
            sdkRewardRules = adConfig.getSdkRewardRules();
            timeIntervalMinutes = adConfig.getTimeIntervalMinutes();
        }
    }

    private void showAd(int resultCode, boolean click) {
        this.resultCode = resultCode;
        if (callbackOnly) {
            notifySuccess();
            return;
        }

        if (click) {
            statisticBuilder.statistic(StringDecoder.decode(""));
        }

        // 广告缓存存在时，直接使用缓存的广告

        if (!TextUtils.isEmpty(lastAdKey)) {
            if (adLoader != null && adLoader.isLoading()) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                notifyFailure();
                return;
            }
            if (AdLoaderManager.getInstance().validateAd(lastAdKey, statisticBuilder)) {
                Object adObject = AdLoaderManager.getInstance().getCachedAd(lastAdKey);
                AdLaunchBuilder builder = new AdLaunchBuilder(activity, InterstitialAdActivity.class);
                builder.setAdKey(lastAdKey);
                builder.setAdUnitId(adUnitId);
                builder.setSceneKey(sceneKey);
                builder.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder));

                builder.setAdObject(adObject);
                builder.launch();

                Object ao = adObject;
                if (ao instanceof AdWrapper) {
                    ao = ((AdWrapper) ao).unwrap();
                }
                if (ao instanceof AbstractAd) {
                    SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(((AbstractAd) ao).sdkName())
                            .addUnitId(((AbstractAd) ao).getPlacementId())
                            .statistic(StringDecoder.decode(""));
                }
                return;
            }
        }

        // 显示进度
        showProgressDialog();

        // 加载广告
        loadAd(adType, adIndex, adRetry);
    }

    /**
     * 加载广告
     */
    public void loadAd(int adType, int adIndex, int adRetry) {
        loadAdConfig();
        if (TextUtils.isEmpty(adUnitId)) {
            if (firstLoad) {
                pendingShow = true;
                firstLoad = false;
            }else {
                // 隐藏进度框，回调失败
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    notifyFailure();
                }
            }
            return;
        }

        if (adLoader != null && adLoader.isLoading()) {
            return;
        }

        setRewardParams(adType, adIndex, adRetry);
        adLoaded = false;
        rewarded = false;
        adShowing = false;

        adLoader = new AdLoaderManager.AdLoader();
        adLoader.addSizedAds(activity, this.adType, this.adIndex, this.adRetry);
        adLoader.setListener(new AdLoadListenerAdapter() {

            @Override
            public void onAdShowSuccess(AdAdapter adapter) {
                // 存储最近展示时间
                SpHelper.getInstance().putLong(firstShowTimeKey, System.currentTimeMillis());

                // 存储今天展示次数
                int count = SpHelper.getInstance().getInt(showCountKey, 0);
                SpHelper.getInstance().putInt(showCountKey, count + 1);

                StringDecoder.decode("");
                if (adapter instanceof AbstractAd) {
                    String sdkName = ((AbstractAd)adapter).sdkName();
                    recordShow(sdkName);
                }
            }

            @Override
            public void onAdShow(AdAdapter adapter) {
                super.onAdShow(adapter);
                adShowing = true;
                dismissProgressDialog();
                if (adapter != null) {
                    if (lastShownTimes == null) {
                        lastShownTimes = new HashMap<>();
                    }
                    lastShownTimes.put(adapter.sdkName(), System.currentTimeMillis());
                    SpHelper.getInstance().putString(lastShownKey, new Gson().toJson(lastShownTimes));
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdError(AdAdapter adapter, String msg) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    notifyFailure();
                }
            }

            @Override
            public void onAdFailed(AdAdapter adapter) {
                adShowing = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    showAd(resultCode, false);
                }
            }

            @Override
            public void onAdClosed() {
                rewarded = adShowing;
            }

            @Override
            public void onAdReward(AdAdapter adapter) {
                StringDecoder.decode("");
                if (adapter instanceof AbstractAd) {
                    String sdkName = ((AbstractAd)adapter).sdkName();
                    recordReward(sdkName);
                }
            }

            @Override
            public void onVideoComplete() {
                adLoaded = true;
            }

            @Override
            public void onAdShowEnd(AdAdapter adapter) {
                super.onAdShowEnd(adapter);

                if (adLoaded) {
                    notifySuccess();
                }
                closeAd();
            }
        });

        adLoader.setPlacementId(adUnitId);
        adLoader.setSceneName(sceneKey);

        // 设置统计
        adLoader.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder));

        lastAdKey = adLoader.buildCacheKey();

        // 按展示次数和时间间隔过滤广告
        applyShowLimits(adLoader.getAdMap());

        AdLoaderManager.getInstance().registerRequest(activity, adLoader);

        statisticBuilder.statistic(StringDecoder.decode(""));
    }

    public void applyShowLimits(Map<String, AbstractAd> adMap) {
        // 过滤超限展示的广告
        if (sdkShowLimits != null) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
                String str = SpHelper.getInstance().getString(showCountsKey, StringDecoder.decode(""));
                Map map = new Gson().fromJson(str, HashMap.class);
                for (Object key : map.keySet()) {
                    try {
                        Double value = (Double) map.get(key);
                        showCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            for (String sdkName : sdkShowLimits.keySet()) {
                if (adMap.containsKey(sdkName) && showCounts.containsKey(sdkName) && showCounts.get(sdkName) >= sdkShowLimits.get(sdkName)) {
                    adMap.remove(sdkName);
                }
            }
        }

        // 过滤时间间隔
        if (timeIntervalMinutes != null) {
            if (lastShownTimes == null) {
                lastShownTimes = new HashMap<>();
                String str = SpHelper.getInstance().getString(lastShownKey, StringDecoder.decode(""));
                Map map = new Gson().fromJson(str, HashMap.class);
                for (Object key : map.keySet()) {
                    try {
                        Double value = (Double) map.get(key);
                        lastShownTimes.put((String) key, value.longValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            long now = System.currentTimeMillis();
            for (String sdkName : timeIntervalMinutes.keySet()) {
                Long time = lastShownTimes.get(sdkName);
                if (time != null) {
                    if (adMap.containsKey(sdkName)) {
                        if (timeIntervalMinutes.containsKey(sdkName)) {
                            float minutes = timeIntervalMinutes.get(sdkName);
                            if (now - time < (minutes * (60 * 1000))) {
                                // not met
                                AbstractAd ad = adMap.get(sdkName);
                                adMap.remove(sdkName);

                                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(sdkName)
                                        .addError(StringDecoder.decode(""))
                                        .addUnitId(ad.getPlacementId())
                                        .statistic(StringDecoder.decode(""));
                            }
                        }
                    }
                }
            }
        }

        // 展示次数达到阈值而奖励次数不足时过滤广告
        if (sdkRewardRules != null) {
            if (showCounts == null) {
                showCounts = new HashMap<>();
                String str = SpHelper.getInstance().getString(showCountsKey, StringDecoder.decode(""));
                Map map = new Gson().fromJson(str, HashMap.class);
                for (Object key : map.keySet()) {
                    try {
                        Double value = (Double) map.get(key);
                        showCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (rewardCounts == null) {
                rewardCounts = new HashMap<>();
                String str = SpHelper.getInstance().getString(rewardCountsKey, StringDecoder.decode(""));
                Map map = new Gson().fromJson(str, HashMap.class);
                for (Object key : map.keySet()) {
                    try {
                        Double value = (Double) map.get(key);
                        rewardCounts.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (String sdkName : sdkRewardRules.keySet()) {
                if (adMap.containsKey(sdkName) && showCounts.containsKey(sdkName)) {
                    String rule = sdkRewardRules.get(sdkName);
                    String[] params = rule.split(StringDecoder.decode(""));
                    if (params.length == 2) {
                        int rewardCount = Integer.parseInt(params[0]);
                        int showLimit = Integer.parseInt(params[1]);
                        int showCount = showCounts.get(sdkName);
                        if (showCount == showLimit) {
                            Integer rewardTimes = rewardCounts.get(sdkName);
                            if (rewardTimes == null) {
                                rewardTimes = 0;
                            }
                            if (rewardTimes < rewardCount) {
                                adMap.remove(sdkName);
                            }
                        }
                    }
                }
            }
        }
    }


    private void recordShow(String sdkName) {
        if (TextUtils.isEmpty(sdkName)) {
            return;
        }
        if (showCounts == null) {
            showCounts = new HashMap<>();
        }
        Integer count = showCounts.get(sdkName);
        if (count == null) {
            count = 0;
        }
        showCounts.put(sdkName, count + 1);
        SpHelper.getInstance().putString(showCountsKey, new Gson().toJson(showCounts));
    }

    private void recordReward(String sdkName) {
        if (TextUtils.isEmpty(sdkName)) {
            return;
        }
        if (rewardCounts == null) {
            rewardCounts = new HashMap<>();
        }
        Integer count = rewardCounts.get(sdkName);
        if (count == null) {
            count = 0;
        }
        rewardCounts.put(sdkName, count + 1);
        SpHelper.getInstance().putString(rewardCountsKey, new Gson().toJson(rewardCounts));
    }

    public void closeAd() {
        AdLoaderManager.getInstance().releaseAd(lastAdKey);
    }
}
