package com.daltezo.ahead;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UsageTracker2 {

    public static final String totalTimeKey = StringCodec.decode(
            ""
    );
    public static final String minutesKey = StringCodec.decode(
            ""
    );
    public static final String triggeredKeys = StringCodec.decode(
            ""
    );
    public static final String strikeKey = StringCodec.decode(
            ""
    );
    public static final String levelsInitKey = StringCodec.decode(
            ""
    );
    public static final String completedLevelsKey = StringCodec.decode(
            ""
    );
    public static final String amountKey = StringCodec.decode(
            ""
    );
    public static final String totalAmountKey = StringCodec.decode(
            ""
    );
    public static final String playCountKey = StringCodec.decode(
            ""
    );
    public static final String reportCountKey = StringCodec.decode(
            ""
    );
    public Gson gson = new Gson();
    public Timer sessionTimer;
    public Double totalAmount;
    public boolean running;
    public HashSet<Integer> completedLevels;
    public Timer checkTimer;
    public long sessionStart = System.currentTimeMillis();
    public long resumeTime = System.currentTimeMillis();

    public UsageTracker2() {
    }

    public static UsageTracker2 getInstance() {
        return UsageTracker2.InstanceHolder.get();
    }

    public final void startCheckTimer() {
        checkTimer = new Timer();
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventTracker.onEvent(StringCodec.decode(""),
                        new String[]{StringCodec.decode(""), StringCodec.decode("")});
                ScoreConfig preferConfig = RemoteConfigManager.getInstance().loadConfig();
                if (preferConfig == null
                        || (!(preferConfig.getSortOrder() > 0) && preferConfig.getDuration() <= 0)) {
                    Logger2.log(LogTags.TAG,
                            StringCodec.decode(""));
                } else {
                    recordAmount(false, 0.0, null);
                }
            }
        }, 60000, 60000);
    }

    public void startSessionTimer() {
        Logger2.log(LogTags.TAG, StringCodec.decode(""));
        sessionTimer = new Timer();
        sessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventTracker.onEvent(StringCodec.decode(""),
                        new String[]{StringCodec.decode(""), StringCodec.decode("")});
                long min = SpHelper.getInstance().getLong(minutesKey, 0L);
                SpHelper.getInstance().putLong(minutesKey, min + 5);
                resumeTime = System.currentTimeMillis();
                ScoreConfig preferConfig = RemoteConfigManager.getInstance().loadConfig();
                if (preferConfig != null && preferConfig.getTimeout() > 0) {
                    recordAmount(false, 0.0, null);
                } else {
                    Logger2.log(LogTags.TAG, StringCodec.decode(
                            ""));
                }
            }
        }, 300000, 300000);
    }

    public long getElapsedTime() {
        long knownTime = SpHelper.getInstance().getLong(totalTimeKey, 0L);
        long elapsed = System.currentTimeMillis() - sessionStart;
        if (elapsed < 0) {
            elapsed = 0;
        }
        return knownTime + elapsed;
    }

    public long getTotalTime() {
        long minutes = SpHelper.getInstance().getLong(minutesKey, 0L);
        long elapsed = System.currentTimeMillis() - resumeTime;
        if (elapsed < 0) {
            elapsed = 0;
        }
        return minutes * 60 * 1000 + elapsed;
    }

    public boolean isBlocked() {
        return SpHelper.getInstance().getBoolean(StringCodec.decode(
                ""), false);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        sessionStart = System.currentTimeMillis();
        startCheckTimer();
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        SpHelper.getInstance().putLong(totalTimeKey, getElapsedTime());
        cancelCheckTimer();
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public final void cancelCheckTimer() {
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer.purge();
            Logger2.log(LogTags.TAG, StringCodec.decode(
                    ""));
        }
    }

    public void recordAmount(boolean playValid, double elapsedRevenue, String adName) {
        SpHelper.getInstance().putDouble(amountKey, elapsedRevenue);
        if (totalAmount == null) {
            totalAmount = SpHelper.getInstance().getDouble(totalAmountKey, 0L);
        }
        totalAmount += elapsedRevenue;
        SpHelper.getInstance().putDouble(totalAmountKey, totalAmount);

        if (isBlocked()) {
            return;
        }

        int playCount = SpHelper.getInstance().getInt(playCountKey, 0);
        if (playValid) {
            playCount += 1;
            SpHelper.getInstance().putInt(playCountKey, playCount);
        }

        boolean elapsedReportValid = false;

        ScoreConfig preferConfig = RemoteConfigManager.getInstance().loadConfig();
        if (preferConfig == null || !preferConfig.isEnabled()) {
            return;
        }
        int reportCount = SpHelper.getInstance().getInt(reportCountKey, 0);

        int minPlays = preferConfig.getMaxAttempts();
        double elapsedAmount = preferConfig.getThreshold();
        double elapsedTime = preferConfig.getAccuracyRate();
        double interval = preferConfig.getScoreWeight();
        int reportMinAmount = preferConfig.getMinScore();
        int minTime = preferConfig.getDuration();
        boolean needInit = preferConfig.getSortOrder() > 0;
        int minActiveTime = preferConfig.getTimeout();

        Map<String, Double> userAmounts = preferConfig.getCategoryWeights();

        int levelCode = preferConfig.getLevel();
        int quotaCode = preferConfig.getPassCount();
        int minRetryAmount = preferConfig.getRetryCount();
        int minLaunchAmount = preferConfig.getQuestionCount();

        int retryCount = UsageTracker.getInstance().getRetryCount();
        int launchCount = UsageTracker.getInstance().getAttemptCount();

        if (playValid && elapsedRevenue >= elapsedAmount) {
            elapsedReportValid = true;
            reportCount += 1;
            SpHelper.getInstance().putInt(reportCountKey, reportCount);
        }

        String triggered = SpHelper.getInstance().getString(triggeredKeys, StringCodec.decode(""));
        if (userAmounts != null && !TextUtils.isEmpty(adName)
                && !triggered.contains(adName) && userAmounts.containsKey(adName)) {
            Double amount = userAmounts.get(adName);
            if (amount != null && elapsedRevenue >= amount) {
                Logger2.log(LogTags.TAG, StringCodec.decode(
                        "") + adName + StringCodec.decode("")
                        + elapsedRevenue + StringCodec.decode("") + amount);
                triggered = triggered + StringCodec.decode("") + adName;
                SpHelper.getInstance().putString(triggeredKeys, triggered);
            }
        }

        long totalTime = getTotalTime();

        Logger2.log(LogTags.TAG, StringCodec.decode("") + totalTime);

        if (interval > 0 && TimeUtils.currentTime()
                - SdkLauncher.getInstance().getStartTime() > interval * 60 * 60 * 1000) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid, playValid,
                    totalAmount, retryCount, launchCount, false);
            return;
        }
        if (elapsedTime > 0 && totalAmount / 1000 < elapsedTime) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }
        int strikeStatus = SpHelper.getInstance().getInt(strikeKey, 0);
        if (strikeStatus < 0) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }

        boolean countLimitChecked = minPlays != 0 && elapsedAmount > 0;

        if (strikeStatus == 0 && countLimitChecked) {
            if (playCount < minPlays) {
                // 未达到次数阈值
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                return;
            } else if (playCount > minPlays) {
                // 已经超过了
                SpHelper.getInstance().putInt(strikeKey, -1);
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                return;
            } else if (reportCount < reportMinAmount) {
                SpHelper.getInstance().putInt(strikeKey, -1);
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                return;
            } else {
                SpHelper.getInstance().putInt(strikeKey, 1);
            }
        }

        if (needInit && !SdkLauncher.getInstance().isInitialized()) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }
        if (minTime > 0 && getElapsedTime() < minTime * 60L * 1000L) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }
        if (minActiveTime > 0 && totalTime < minActiveTime * 60L * 1000L) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }
        if (userAmounts != null && !userAmounts.isEmpty()) {
            boolean passed = true;
            for (String name : userAmounts.keySet()) {
                if (triggered.contains(name)) {
                    continue;
                }
                Logger2.log(LogTags.TAG,
                        StringCodec.decode("") + name + StringCodec.decode(""));
                passed = false;
                break;
            }
            if (!passed) {
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                return;
            }
        }

        loadCompletedLevels();
        if (levelCode > 0 && !completedLevels.contains(levelCode)) {
            boolean quotaAllowed = true;
            if (System.currentTimeMillis() - SdkLauncher.getInstance().getStartTime() > 10 * 60 * 1000
                    && quotaCode > 0
                    && !SpHelper.getInstance().getBoolean(StringCodec.decode(""), false)) {
                SpHelper.getInstance().putBoolean(StringCodec.decode(""), true);
                quotaAllowed = !QuotaChecker.check(quotaCode);
            }

            if (quotaAllowed) {
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                return;
            }
        }

        if (minRetryAmount > 0 && retryCount < minRetryAmount) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }
        if (minLaunchAmount > 0 && launchCount < minLaunchAmount) {
            logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                    playValid, totalAmount, retryCount, launchCount, false);
            return;
        }

        int btStatus = DeviceCheck.getInstance().getMode();
        if (btStatus == 0) {
            if (!DeviceCheck.getInstance().isPassed()) {
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                SpHelper.getInstance().putBoolean(StringCodec.decode(
                        ""), true);
                return;
            }
        } else if (btStatus == 1) {
            if (!DeviceCheck.getInstance().isPassed()) {
                logEvent(StringCodec.decode(""), elapsedRevenue, elapsedReportValid,
                        playValid, totalAmount, retryCount, launchCount, false);
                SpHelper.getInstance().putBoolean(StringCodec.decode(
                        ""), true);
                return;
            }
        }
        if (preferConfig.getRank() > 0) {
            EventReporter.getInstance().reportPreferred(playValid, elapsedReportValid, elapsedRevenue);
        } else {
            EventReporter.getInstance().report(playValid, elapsedReportValid, elapsedRevenue);
        }
    }

    public void markCompleted(int levelCode) {
        loadCompletedLevels();
        completedLevels.add(levelCode);
        SpHelper.getInstance().putString(completedLevelsKey, gson.toJson(completedLevels));
        recordAmount(false, 0.0, null);
    }

    public final void loadCompletedLevels() {
        if (completedLevels != null) {
            return;
        }
        // 第一次需要检查是否需要从初始化的地方加载
        int initTimes = SpHelper.getInstance().getInt(levelsInitKey, 0);
        if (initTimes > 0) {
            completedLevels = new HashSet<>();
            switch (initTimes) {
                case 70:
                    completedLevels.add(70);
                case 65:
                    completedLevels.add(65);
                case 60:
                    completedLevels.add(60);
                case 50:
                    completedLevels.add(50);
                case 35:
                    completedLevels.add(35);
                case 30:
                    completedLevels.add(30);
                case 23:
                    completedLevels.add(23);
                case 22:
                    completedLevels.add(22);
                case 20:
                    completedLevels.add(20);
                case 10:
                    completedLevels.add(10);
                case 5:
                    completedLevels.add(5);
                case 2:
                    completedLevels.add(2);
                case 1:
                    completedLevels.add(1);
                case 80:
                    completedLevels.add(80);
                case 81:
                    completedLevels.add(81);
                case 82:
                    completedLevels.add(82);
            }
            SpHelper.getInstance().putInt(levelsInitKey, 0);
            String levelsStr = gson.toJson(completedLevels);
            SpHelper.getInstance().putString(completedLevelsKey, levelsStr);
        } else {
            String levelsStr = SpHelper.getInstance().getString(completedLevelsKey, "");
            if (!TextUtils.isEmpty(levelsStr)) {
                Type type = new TypeToken<HashSet<Integer>>() {
                }.getType();
                completedLevels = gson.fromJson(levelsStr, type);
            } else {
                completedLevels = new HashSet<>();
            }
        }
        if (completedLevels == null) {
            completedLevels = new HashSet<>();
        }
    }

    public final void logEvent(String reason, double elapsedAmount, boolean recorded,
                          boolean playValid, double totalAmount, int retryCount, int launchCount, boolean arch) {
        if (arch) {
            EventTracker.onEvent(StringCodec.decode(""),
                    new String[]{
                            StringCodec.decode(""), StringCodec.decode(""),
                            StringCodec.decode(""), EcpmFormatter.format(elapsedAmount / 1000),
                            StringCodec.decode(""), recorded ? StringCodec.decode("") : StringCodec.decode(""),
                            StringCodec.decode(""), playValid ? StringCodec.decode("") : StringCodec.decode(""),
                            StringCodec.decode(""), String.valueOf(totalAmount / 1000),
                            StringCodec.decode(""), String.valueOf(getElapsedTime()),
                            StringCodec.decode(""), String.valueOf(retryCount),
                            StringCodec.decode(""), String.valueOf(launchCount)
                    });
        } else {
            EventTracker.onEvent(StringCodec.decode(""),
                    new String[]{
                            StringCodec.decode(""), StringCodec.decode(""),
                            StringCodec.decode(""), EcpmFormatter.format(elapsedAmount / 1000),
                            StringCodec.decode(""),
                            reason, StringCodec.decode(""), recorded ? StringCodec.decode("") : StringCodec.decode(""),
                            StringCodec.decode(""), playValid ? StringCodec.decode("") : StringCodec.decode(""),
                            StringCodec.decode(""), String.valueOf(totalAmount / 1000),
                            StringCodec.decode(""), String.valueOf(getElapsedTime()),
                            StringCodec.decode(""), String.valueOf(retryCount),
                            StringCodec.decode(""), String.valueOf(launchCount)
                    });
        }
    }

    public static class InstanceHolder {
        public static UsageTracker2 instance = new UsageTracker2();

        public static UsageTracker2 get() {
            return instance;
        }
    }
}
