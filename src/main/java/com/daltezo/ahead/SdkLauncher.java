package com.daltezo.ahead;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.components.NetworkChangeReceiver;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkLauncher implements ExceptionUtils.UncaughtFilter {
  public static final String lastElapsedKey = StringDecoder.decode("");
  public static final String totalTimeKey = StringDecoder.decode("");
  public static final String unknownValue = StringDecoder.decode("");
  public static SdkLauncher instance;
  public static final String bootTimeKey = "sdk_boot_time";
  public final long startTime = System.currentTimeMillis();

  public static String className = SdkLauncher.class.getName();
  public Application application;
  public Integer appCode;

  public boolean configured;
  public boolean initialized;

  public SdkConfig config;
  public List<String> excludedChannels;

  public static String installTimeKey = StringDecoder.decode("");
  public long installTime;
  public int installType;
  public long versionInstallTime;

  public String channelCode;
  public String fallbackChannel;
  public String cachedChannel = StringDecoder.decode("");

  public int sessionCount;
  public long lastEventTime;
  public String deviceId;
  public String sessionId;
  public String appId;
  public String userId;
  public String processName;
  public String extraInfo;
  public String pushToken;
  public static Toast toast;

  public static String deviceIdKey = StringDecoder.decode("");
  public static String sessionIdKey = StringDecoder.decode("");
  public static String appIdKey = StringDecoder.decode("");
  public static String appCodeKey;
  public static String userIdKey = StringDecoder.decode("");
  public static String processNameKey =
      StringDecoder.decode("");
  public static String extraInfoKey = StringDecoder.decode("");
  public static String pushTokenKey = StringDecoder.decode("");
  public static String agreedKey =
      StringDecoder.decode("");

  public boolean flagEnabled;

  public ExceptionUtils.UncaughtFilter chainedFilter;
  public Boolean agreedCache;
  public static boolean guideActive;
  public static boolean guideScheduled;

  static {
    StringDecoder.decode("");
    guideScheduled = false;
    appCodeKey = StringDecoder.decode("");
  }

  public SdkLauncher(Application application) {
    this.application = application;
    initTimers();
    ActionTracker.getInstance().init();
    AdShowCallback.getInstance().init();
    UsageTracker2.getInstance().startSessionTimer();
  }

  public SdkConfig getConfig() {
    return config;
  }

  public SdkConfig getSdk() {
    return config;
  }

  public long getStartTime() {
    return startTime;
  }

  /** Launch is blocked while this install's channel is blocked. */
  public static boolean isLaunchBlocked() {
    return instance != null && instance.isChannelBlocked();
  }

  public boolean adSkipped;
  public int navigationBarHeight;
  public boolean wallpaperResult;

  public void setAdSkipped(boolean adSkipped) {
    this.adSkipped = adSkipped;
  }

  public void setPrimaryTag(String tag) {
    UserTagManager.getInstance().addTag(tag);
  }

  public void setSecondaryTag(String tag) {
    UserTagManager.getInstance().addTag(tag);
  }

  public void setTertiaryTag(String tag) {
    UserTagManager.getInstance().addTag(tag);
  }

  public void setNavigationBarHeight(int navigationBarHeight) {
    this.navigationBarHeight = navigationBarHeight;
  }

  public void setWallpaperResult(boolean wallpaperResult) {
    this.wallpaperResult = wallpaperResult;
  }

  /** The ad-network channel the user came from (the config's sub channel). */
  public String getAdChannel() {
    return config == null ? null : config.getSubChannel();
  }

  /** The SDK's start time under its key, as the login flow logs it. */
  public static Map.Entry<String, Long> getBootTimeKey() {
    return new AbstractMap.SimpleEntry<>(bootTimeKey, instance == null ? 0L : instance.startTime);
  }

  /** Runs the usage tracking while the remote switch has the SDK's background part on. */
  public static void start() {
    UsageTracker2.getInstance().start();
  }

  public static void stop() {
    UsageTracker2.getInstance().stop();
  }

  /** The AppsFlyer dev key handed to the event reporter (none unless an app sets it). */
  public static class AppsflyerConfig {
    public static String devKey;

    public static String get() {
      return devKey;
    }
  }

  public static void showToast() {
    TextView textView = new TextView(AppInfo.getContext());
    textView.setText(StringDecoder.decode(""));
    textView.setTextColor(0x01000000);

    toast = new Toast(AppInfo.getContext());
    toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, ScreenUtils.dp2px(50.0f));
    toast.setMargin(0, 0);
    toast.setDuration(Toast.LENGTH_LONG);
    toast.setView(textView);

    Toast shown = toast;
    shown.show();
    VdsAgent.showToast(shown);
  }

  public static SdkLauncher getInstance() {
    return instance;
  }

  public static boolean isGuideActive() {
    return guideActive;
  }

  public String getAppId() {
    return appId;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public String getUserId() {
    return userId;
  }

  /** The user's level config from the remote config server; level 0 until it has come. */
  public ScoreConfig getUserInfo() {
    ScoreConfig config = RemoteConfigManager.getInstance().loadConfig();
    return config != null ? config : new ScoreConfig();
  }

  public String getSessionId() {
    return sessionId;
  }

  public int getSessionCount() {
    return sessionCount;
  }

  public String getChannel() {
    if (TextUtils.equals(cachedChannel, StringDecoder.decode(""))) {
      cachedChannel = SpHelper.getInstance().getString(StringDecoder.decode(""), "");
    }
    return this.cachedChannel;
  }

  public boolean isFlagEnabled() {
    return flagEnabled;
  }

  public Application getApplication() {
    return this.application;
  }

  public String getProcessName() {
    if (TextUtils.isEmpty(this.processName) && configured && getApplication() != null) {
      this.processName = ProcessNameResolver.resolve(getApplication().getApplicationContext());
    }
    return this.processName;
  }

  public void startScheduledTasks() {
    ScheduledTasks.getInstance().start();
  }

  public void setFlagEnabled(boolean flag) {
    this.flagEnabled = flag;
  }

  public long getInstallTime() {
    return installTime;
  }

  public long getVersionInstallTime() {
    return versionInstallTime;
  }

  public static SdkLauncher requireInstance() {
    SdkLauncher current = instance;
    if (current == null) {
      throw new RuntimeException(StringDecoder.decode(
          ""));
    }
    return current;
  }

  public static void init(final Application application, SdkConfig config) {
    String baseUrl;
    if (!StorageCheck.check(application) && ConfigFile.isAllowed() && instance == null) {
      throw new RuntimeException(
          StringDecoder.decode(""));
    }

    if (instance == null) {
      instance = new SdkLauncher(application);
    }

    instance.config = config;
    final String appKey = config.getAppKey();
    PreloadTask.getInstance().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    instance.channelCode = config.getChannelCode();
    instance.fallbackChannel =
        config.getFallbackChannel() == null ? config.getChannelCode()
            : config.getFallbackChannel();
    instance.deviceId = SpHelper.getInstance().getString(deviceIdKey, "");
    instance.sessionId = SpHelper.getInstance().getString(sessionIdKey, "");
    instance.appId = SpHelper.getInstance().getString(appIdKey, "");
    instance.configured = true;
    instance.userId = SpHelper.getInstance().getString(userIdKey, "");
    instance.processName = SpHelper.getInstance().getString(processNameKey, "");
    instance.extraInfo = SpHelper.getInstance().getString(extraInfoKey, "");
    instance.pushToken = SpHelper.getInstance().getString(pushTokenKey, "");
    instance.cachedChannel =
        SpHelper.getInstance().getString(StringDecoder.decode(""),
            StringDecoder.decode(""));
    ProxyConfig.getInstance(AppInfo.getContext()).setBaseUrl(instance.fallbackChannel);
    if (isProxySet()) {
      baseUrl = "";
    } else {
      baseUrl = config.getBaseUrl();
    }

    if (!TextUtils.isEmpty(baseUrl)) {
      ProxyConfig.getInstance(application).setProxyHost(baseUrl);
    } else {
      TaskExecutor.execute();
    }

    if (TextUtils.isEmpty(RemoteConfig3.getInstance().getPrimaryValue())) {
      RemoteConfig3.getInstance().addListener(new RemoteConfig3.ConfigListener() {
        @Override
        public void onChanged() {
          RemoteConfig3.getInstance().removeListener(this);
          AppKeyManager.getInstance().setAppKey(instance.config.getSecretKey());
          ChannelManager.getInstance().setChannel(instance.config.getPushKey());
          RemoteConfigManager.getInstance().setServerUrl(instance.config.getRemoteUrl());
        }
      });
    } else {
      AppKeyManager.getInstance().setAppKey(instance.config.getSecretKey());
      ChannelManager.getInstance().setChannel(instance.config.getPushKey());
      RemoteConfigManager.getInstance().setServerUrl(instance.config.getRemoteUrl());
    }

    RemoteConfig3.getInstance().fetchConfig();

    String tag = config.getTag();
    if (!TextUtils.isEmpty(tag)) {
      UserTagManager.getInstance().addTag(tag);
    }

    int productId = config.getPlatformId();

    ActivityTracker.getInstance().track(appKey, productId, new int[]{
        config.isLoggable(),
        config.isStatEnabled(),
        config.isAutoTrack(),
        config.getRegion(),
        config.getTimeout(),
        config.isTestMode(),
        config.getCountry(),
        config.getDeviceType(),
        config.getAppName(),
        config.getCustomChannel(),
        config.getExtra(),
        config.isOpenFlag(),
        config.getUserFlag(),
        config.getAppVersion(),
        config.getBuildType(),
        config.getLanguage(),
        config.getSessionTag(),
        config.getStorageCheckInterval(),
        34,
        178,
        148,
        186,
        150,
        194,
        203,
        207
    });

    String waterfall = config.getWaterfallConfig();
    if (!TextUtils.isEmpty(waterfall)) {
      AdWaterfall.getInstance().setConfig(waterfall);
    }

    if (StorageCheck.check(instance.application)) {
      WheelStateManager.getInstance().init(instance.application);
      String adUnitId = instance.config.getAdUnitId();
      if (!TextUtils.isEmpty(adUnitId)) {
        AdLoader.getInstance().load(application, adUnitId, instance.config.getAdKey());
        AdSdkManager.getInstance().init(application, adUnitId, AppInfo.getAppName());
        AdConfigManager.getInstance().init(application, adUnitId, instance.config.getAdKey());
      }

      String statId = instance.config.getStatId();
      if (!TextUtils.isEmpty(statId)) {
        UroiReporter.getInstance().start(application, statId, instance.channelCode);
      }

      String adConfigUrl = instance.config.getAdConfigUrl();
      if (!TextUtils.isEmpty(adConfigUrl)) {
        AdConfigHolder.getInstance().init(application, adConfigUrl);
      }

      String bootLogoId = instance.config.getSplashId();
      if (!TextUtils.isEmpty(bootLogoId)) {
        RewardAdManager.getInstance().load(application, bootLogoId,
            instance.config.getAdKey());
      }

      String wheelAdId = instance.config.getInterstitialId();
      if (!TextUtils.isEmpty(wheelAdId)) {
        SplashAdManager.getInstance().load(application, wheelAdId,
            instance.config.getAdKey());
      }

      if (instance.config.getStorageCheckInterval() > 0) {
        DeviceStatusMonitor.getInstance().registerReceivers();
      }

      ScheduledTasks.getInstance().schedule();
      ThreadPool.runOnNonUIThread(new Runnable() {
        @Override
        public void run() {
          getInstance().loadInstallTime();
          Clock.getInstance().sync();
          getInstance().initialized = DebugConfig.isDebug() || ConfigFile.isAllowed();
          ResourceWarmer.getInstance().warmUp();
          getInstance().reportInstallInfo();
        }
      }, 2000);
    }

    ExceptionUtils.register(instance);
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  public final void loadInstallTime() {
    this.installType = 2;
    SpHelper localStore = SpHelper.getInstance();
    String versionKey = installTimeKey + StringDecoder.decode("") + getVersionCode();
    this.versionInstallTime = localStore.getLong(versionKey, 0);
    if (this.versionInstallTime == 0) {
      this.installType = 1;
      this.versionInstallTime = System.currentTimeMillis();
      if (StorageCheck.check(this.application)) {
        SpHelper.getInstance().putLong(versionKey, this.versionInstallTime);
      }
    }

    this.installTime = localStore.getLong(installTimeKey, 0);
    if (this.installTime == 0) {
      for (int i = 0; i < getVersionCode(); i++) {
        String legacyKey = installTimeKey + StringDecoder.decode("") + i;
        this.installTime = SpHelper.getInstance().getLong(legacyKey, 0);
        if (this.installTime != 0) {
          if (StorageCheck.check(this.application)) {
            SpHelper.getInstance().putLong(installTimeKey, this.installTime);
          }
          break;
        }
      }
    }

    if (this.installTime == 0) {
      this.installType = 0;
      this.installTime = Clock.getInstance().now();
      if (StorageCheck.check(this.application)) {
        SpHelper.getInstance().putLong(installTimeKey, this.installTime);
      }
      long elapsed = SystemClock.elapsedRealtime();
      SpHelper.getInstance().putLong(lastElapsedKey, elapsed);
    }

    startScheduledTasks();
    ActionTracker.getInstance().track(1);
  }

  public boolean isChannelBlocked() {
    return !TextUtils.isEmpty(channelCode) && !TextUtils.equals(channelCode, unknownValue)
        && excludedChannels != null && !excludedChannels.contains(channelCode);
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    SpHelper.getInstance().putString(deviceIdKey, this.deviceId);
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
    SpHelper.getInstance().putString(sessionIdKey, this.sessionId);
  }

  public void setAppId(String appId) {
    this.appId = appId;
    SpHelper.getInstance().putString(appIdKey, this.appId);
  }

  public void setAppCode(int code) {
    Integer currentCode = this.appCode;
    if (currentCode != null && currentCode.intValue() == code) {
      return;
    }
    this.appCode = code;
    SpHelper.getInstance().putInt(appCodeKey, this.appCode.intValue());
    PropertyStore.put(StringDecoder.decode(""), this.appCode.toString());
  }

  public int getVersionCode() {
    try {
      return AppUtils.getVersionCode(AppInfo.getContext());
    } catch (RuntimeException e) {
      return -1;
    }
  }

  public void setSessionCount(int sessionCount) {
    this.sessionCount = sessionCount;
  }

  public String getVersionName() {
    return AppUtils.getVersionName(AppInfo.getContext());
  }

  public final void reportInstallInfo() {
    new SceneStatistics.AdStatisticBuilder().statistic(StringDecoder.decode(""));
    new DelayedTask(2) {
      @Override
      public void run() {
        long serverTime = -1;
        long systemTime = -1;
        long timeGap;
        int enabled = Build.VERSION.SDK_INT >= 17 ? Settings.Global.getInt(AppInfo.getContext()
                .getContentResolver(), StringDecoder.decode(""), 0)
            : Settings.System.getInt(AppInfo.getContext().getContentResolver(),
                StringDecoder.decode(""), 0);
        String timeStatus = StringDecoder.decode("");
        if (NetworkChangeReceiver.isNetworkAvailable) {
          for (String networkTime : Clock.getInstance().getUrls()) {
            try {
              URL url = new URL(networkTime);
              URLConnection connection = url.openConnection();
              connection.setConnectTimeout(30000);
              systemTime = System.currentTimeMillis();
              connection.connect();
              serverTime = connection.getDate();
              if (serverTime == 0) {
                continue;
              }
              break;
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else {
          try {
            Class<?> util = Class.forName(StringDecoder.decode(""));
            Method isAvailable = util.getMethod(StringDecoder.decode(""));
            Method getHelper = util.getMethod(StringDecoder.decode(""),
                new Class[] {Context.class});
            Object helper = getHelper.invoke(util, AppInfo.getContext());
            if ((Boolean) isAvailable.invoke(helper)) {
              Method now = util.getMethod(StringDecoder.decode(""));
              serverTime = (Long) now.invoke(helper);
              systemTime = System.currentTimeMillis();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        if (systemTime > 0 && serverTime > 0) {
          timeGap = systemTime - serverTime;
          long absTimeGap = Math.abs(timeGap);
          if (absTimeGap <= 1000 * 60 * 10) {
            timeStatus = StringDecoder.decode("");
          } else if (absTimeGap <= 1000 * 60 * 60) {
            timeStatus = StringDecoder.decode("");
          } else if (absTimeGap <= 1000 * 60 * 60 * 24) {
            timeStatus = StringDecoder.decode("");
          } else {
            timeStatus = StringDecoder.decode("");
          }
        } else {
          timeGap = -1;
        }

        new SceneStatistics.AdStatisticBuilder()
            .addKeyValue(StringDecoder.decode(""), enabled == 1 ?
                StringDecoder.decode("") :
                StringDecoder.decode(""))
            .addKeyValue(StringDecoder.decode(""), timeStatus)
            .addKeyValue(StringDecoder.decode(""), String.valueOf(timeGap))
            .statistic(StringDecoder.decode(""));
      }
    }.execute();
    if (installType == 0) {
      SimpleDateFormat format = new SimpleDateFormat(
          StringDecoder.decode(""), Locale.ENGLISH);
      TimeZone timeZone = TimeZone.getTimeZone(
          StringDecoder.decode(""));
      format.setTimeZone(timeZone);
      String date = format.format(new Date(installTime));
      new SceneStatistics.AdStatisticBuilder()
          .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
          .addKeyValue(StringDecoder.decode(""), date)
          .statistic(StringDecoder.decode(""));
    } else if (installType == 1) {
      new SceneStatistics.AdStatisticBuilder()
          .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
          .statistic(StringDecoder.decode(""));
    } else {
      new SceneStatistics.AdStatisticBuilder()
          .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
          .statistic(StringDecoder.decode(""));
    }
  }

  public String getChannelCode() {
    return channelCode;
  }

  @Override
  public boolean handle(Thread t, Throwable e) {
    if (chainedFilter != null && chainedFilter.handle(t, e)) {
      return true;
    }
    if (e instanceof RuntimeException) {
      String trace = ExceptionUtils.getTrace(e);
      boolean erroredCodeContains = trace.contains(StringDecoder.decode(
          ""))
          || trace.contains(StringDecoder.decode(
          ""));
      boolean trackCodeContains = trace.contains(
          StringDecoder.decode(
              ""));
      boolean callerCodeContains = trace.contains(
          StringDecoder.decode(
              ""));
      if ((erroredCodeContains && trackCodeContains) || callerCodeContains) {
        return true;
      }
    }

    if (e instanceof IllegalStateException) {
      String firstTrace = ExceptionUtils.getTrace(e, 0);
      String trace = ExceptionUtils.getTrace(e);
      boolean isInterfaceCodeContains = trace.contains(StringDecoder.decode(
          ""))
          && firstTrace.contains(
          StringDecoder.decode(""));
      boolean activityCodeContainsTypeOne = firstTrace.contains(StringDecoder.decode(
          ""));
      boolean activityCodeContainsTypeTwo =
          firstTrace.contains(StringDecoder.decode(
              ""));
      boolean likeActivityCodeContainsTypeOne =
          firstTrace.contains(StringDecoder.decode(
              ""));
      boolean likeActivityCodeContainsTypeTwo =
          firstTrace.contains(StringDecoder.decode(
              ""));

      if (isInterfaceCodeContains || activityCodeContainsTypeOne
          || activityCodeContainsTypeTwo || likeActivityCodeContainsTypeOne
          || likeActivityCodeContainsTypeTwo) {
        return true;
      }
    }

    if (e instanceof RejectedExecutionException) {
      String firstTrace = ExceptionUtils.getTrace(e, 0);
      boolean rejectExecutionContains =
          firstTrace.contains(StringDecoder.decode(""));
      if (rejectExecutionContains) {
        return true;
      }
    }
    return false;
  }

  public void setLastEventTime(long lastEventTime) {
    this.lastEventTime = lastEventTime;
  }

  // True when the last recorded event happened less than two seconds ago.
  public boolean isRecentEvent() {
    return Math.abs(System.currentTimeMillis() - lastEventTime) < 2000L;
  }

  public void initTimers() {
    long totalTime = SpHelper.getInstance().getLong(totalTimeKey, 0);
    long lastElapsedTime = SpHelper.getInstance().getLong(lastElapsedKey, 0);
    long currentElapsedTime = SystemClock.elapsedRealtime();
    long timeDiff = currentElapsedTime - lastElapsedTime;
    if (lastElapsedTime == 0 || timeDiff < 0) {
      timeDiff = 0;
    }

    if (lastElapsedTime != 0) {
      SpHelper.getInstance().putLong(totalTimeKey, totalTime + timeDiff);
    }
    SpHelper.getInstance().putLong(lastElapsedKey, currentElapsedTime);
    String totalTimeLimit = ConfigFile.getValue(StringDecoder.decode(""));
    if (!TextUtils.isEmpty(totalTimeLimit)) {
      try {
        long timeOffset = Long.valueOf(totalTimeLimit);
        SpHelper.getInstance().putLong(totalTimeKey, timeOffset * 60000);
      } catch (NumberFormatException ignored) {
      }
    }
    if (DebugConfig.isDebug() || ConfigFile.isAllowed()) {
      Logger2.log(className,
          StringDecoder.decode(
              "")
              + (timeDiff + totalTime));
    }
  }

  public boolean isTotalTimeAbove(long usageTime) {
    this.initTimers();
    long totalTime = SpHelper.getInstance().getLong(totalTimeKey, 0);
    return totalTime > usageTime;
  }

  public void setDebugMode(final boolean debug) {
    requireInstance().getConfig().setDebugMode(debug);
  }

  public static void scheduleGuide() {
    guideActive = true;
    if (guideScheduled) {
      return;
    }
    guideScheduled = true;
    ThreadPool.runUITask(new Runnable() {
      @Override
      public void run() {
        guideScheduled = false;
        if (isGuideActive()) {
          showToast();
          scheduleGuide();
        }
      }
    }, 1100);
  }

  public static void hideGuide() {
    guideActive = false;
    ThreadPool.runUITask(new Runnable() {
      @Override
      public void run() {
        if (!isGuideActive() && getToast() != null) {
          if (getToast().getView() instanceof ViewGroup) {
            ((ViewGroup) getToast().getView()).removeAllViews();
          }
          getToast().cancel();
        }
      }
    }, 100);
  }

  public static boolean isProxySet() {
    String host;
    int port;
    Integer i = Build.VERSION.SDK_INT >= 14 ? 1 : null;
    if (i != null) {
      host = System.getProperty(StringDecoder.decode(""));
      String portValue = System.getProperty(StringDecoder.decode(""));
      port = Integer.parseInt(
          TextUtils.isEmpty(portValue) ? StringDecoder.decode("") : portValue);
    } else {
      host = Proxy.getHost(AppInfo.getContext());
      port = Proxy.getPort(AppInfo.getContext());
    }
    return (ConfigFile.isAllowed()
        || TextUtils.isEmpty(host) || port == -1) ? false : true;
  }

  public static Toast getToast() {
    return toast;
  }

  public void setUserId(String userId) {
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    this.userId = userId;
    SpHelper.getInstance().putString(userIdKey, this.userId);
  }

  public boolean isAgreed() {
    if (agreedCache == null) {
      agreedCache = SpHelper.getInstance().getBoolean(agreedKey, false);
    }
    return agreedCache;
  }

  public boolean checkOverlayPermission(@Nullable @Size(min = 1) String[] error) {
    boolean result = false;
    String errorMessge;
    try {
      Context context = AppInfo.getContext();
      errorMessge = StringDecoder.decode("");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
          result = Settings.canDrawOverlays(AppInfo.getContext());
        } catch (Exception e) {
          errorMessge = e.toString();
        }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        try {
          AppOpsManager manager = (AppOpsManager) context.getSystemService(
              StringDecoder.decode(""));
          if (manager != null && manager.checkOp(
              StringDecoder.decode(
                  ""),
              Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
            result = true;
          }
        } catch (Exception e) {
          try {
            // Fall back to the hidden checkOp(int, int, String) overload
            AppOpsManager manager = (AppOpsManager) context.getSystemService(
                StringDecoder.decode(""));
            if (manager != null) {
              Method method =
                  manager.getClass().getDeclaredMethod(StringDecoder.decode(""),
                      int.class, int.class, String.class);
              if (null != method && (Integer) method.invoke(manager, 24,
                  Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                result = true;
              }
            }
          } catch (Exception e1) {
            errorMessge = e1.toString();
          }
        }
      }
    } catch (Exception e) {
      return false;
    }
    try {
      if (null != error && error.length > 0) {
        error[0] = errorMessge;
      }
    } catch (Exception e) {
    }
    return result;
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
    SpHelper.getInstance().putString(extraInfoKey, this.extraInfo);
  }

  public static class ConfigFile {
    public static final String FILE_NAME =
        StringDecoder.decode("");
    public static boolean loaded;
    public static Map<String, String> configMap;
    public static boolean[] resultCache;

    public static boolean load(Context context) {
      File file = null;
      if (ContextCompat.checkSelfPermission(AppInfo.getContext(), StringDecoder.decode(
          "")) != PackageManager.PERMISSION_GRANTED) {
        file = findPrivateFile();
      } else {
        file = findExternalFile();
      }
      if (file == null) {
        return false;
      }
      loaded = findDefaultFile() != null;
      configMap = new HashMap<String, String>();
      BufferedReader reader = null;
      boolean isSuccess = true;
      try {
        reader = new BufferedReader(new FileReader(file));
        String line;
        while ((line = reader.readLine()) != null) {
          line = line.trim();
          if (line.startsWith(StringDecoder.decode(""))
              || TextUtils.isEmpty(line)) {
            continue;
          }
          String[] kv = TextUtils.split(line,
              StringDecoder.decode(""));
          if (kv != null && kv.length == 2) {
            configMap.put(kv[0].trim(), kv[1].trim());
            if (TextUtils.equals(kv[0], StringDecoder.decode(
                ""))) {
              String text = "";
              if (!TextUtils.isEmpty(kv[1]) && !StringDecoder.decode(
                  "").equalsIgnoreCase(kv[1]) && !StringDecoder.decode(
                  "").equalsIgnoreCase(kv[1])) {
                text = StringDecoder.decode("")
                    + kv[1] + StringDecoder.decode("");
              } else {
                kv[1] = StringDecoder.decode("");
                text = StringDecoder.decode(
                    "");
              }
              Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
              toast.show();
              VdsAgent.showToast(toast);
            } else if (TextUtils.equals(StringDecoder.decode(
                ""), kv[0]) && !TextUtils.isEmpty(kv[1])) {
              try {
                JSONObject object = new JSONObject(kv[1]);
              } catch (JSONException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(context, StringDecoder.decode(
                    "")
                    + e.toString(), Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
              }
            }
          }
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        Toast toast = Toast.makeText(context, StringDecoder.decode(
            "") + e.toString(), Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
        isSuccess = false;
      } catch (IOException e) {
        e.printStackTrace();
        Toast toast = Toast.makeText(context, StringDecoder.decode(
            "") + e.toString(), Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
        isSuccess = false;
      } catch (Throwable e) {
        e.printStackTrace();
        Toast toast = Toast.makeText(context, StringDecoder.decode(
            "") + e.toString(), Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
        isSuccess = false;
      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      return isSuccess;
    }

    public static boolean reload(Context context) {
      return load(context);
    }

    public static boolean isLoaded() {
      return loaded;
    }

    public static boolean isAllowed() {
      if ((SdkLauncher.getInstance() != null)
          && (SdkLauncher.getInstance().getConfig() != null)) {
        boolean enabled = SdkLauncher.getInstance().getConfig().isEnabled();
        if (!enabled) {
          return false;
        }
      }

      if (resultCache == null) {
        ThreadPool.runOnNonUIThread(new Runnable() {
          @Override
          public void run() {
            synchronized (SdkLauncher.class) {
              if (getResultCache() == null) {
                if (Looper.myLooper() == null) {
                  try {
                    Looper.prepare();
                  } catch (Exception e) {
                    return;
                  }
                }
                boolean isSuccess = reload(AppInfo.getContext());
                setResultCache(new boolean[1]);
                getResultCache()[0] = isSuccess;
              }
            }
          }
        });
        return false;
      } else {
        return resultCache[0];
      }
    }

    public static boolean[] setResultCache(boolean[] arrays) {
      SdkLauncher.ConfigFile.resultCache = arrays;
      return resultCache;
    }

    public static boolean[] getResultCache() {
      return resultCache;
    }

    public static File findPrivateFile() {
      File file = null;
      try {
        // File name kept as character codes
        int[] bytes = new int[] {
            115, 117, 112, 101, 114, 84, 101, 115, 116, 85, 115, 101, 114
        };
        String string = "";
        for (int i : bytes) {
          string += ((char) i);
        }
        file = new File(Environment.getExternalStorageDirectory()
            + StringDecoder.decode("")
            + AppInfo.getDirectoryName(), string);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      if (file == null || !file.exists() || !file.isFile()) {
        return null;
      }
      return file;
    }

    public static File findExternalFile() {
      File file = null;
      try {
        int[] bytes = new int[] {
            115, 117, 112, 101, 114, 84, 101, 115, 116, 85, 115, 101, 114
        };
        String string = "";
        for (int i : bytes) {
          string += ((char) i);
        }
        file = new File(Environment.getExternalStorageDirectory(),  string);
      } catch (Throwable e) {
      }

      if (file == null || !file.exists() || !file.isFile()) {
        return null;
      }
      return file;
    }

    public static File findDefaultFile() {
      File file = null;
      try {
        file = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
      } catch (Throwable e) {
      }
      if (file == null || !file.exists() || !file.isFile()) {
        return null;
      }
      return file;
    }

    public static boolean getBoolean(@NonNull String key, boolean defValue) {
      String val = getValue(key);
      if (TextUtils.equals(val, StringDecoder.decode(""))) {
        return false;
      }
      if (TextUtils.equals(val, StringDecoder.decode(""))) {
        return true;
      }
      return defValue;
    }

    @Nullable
    public static String getValue(@NonNull String key) {
      if (configMap != null) {
        return configMap.get(key);
      }
      return null;
    }
  }
}
