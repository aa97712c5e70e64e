/*
 * Keeps the user's coin total and derives a user level from it and from days since account
 * creation, using server-supplied level configs. The single instance restores the last saved total
 * when built, if a creation date is known. setTotalCoins and addCoins save the total through
 * SpHelper and run updateLevel, which tracks a plan event and, for addCoins, posts a level change
 * event when the level moves.
 */
package com.daltezo.ahead;

import android.text.TextUtils;

import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CoinStore {
    /**
     * Computed once when the class loads; it gates the level logs below.
     */
    public static boolean debugLog = DebugConfig.isDebug() || SdkLauncher.ConfigFile.isAllowed();

    public int level = 1;
    public int totalCoins;

    /**
     * Sorted highest level first, so updateLevel picks the highest level whose rule matches.
     */
    public List<ConfigResponse.UserLevelConfig> levelConfigs;
    /**
     * Creation time in epoch milliseconds, or -1 while it cannot be read; updateLevel retries the
     * parse in that case.
     */
    public long installTime;


    public static class InstanceHolder {
        public static CoinStore INSTANCE = new CoinStore();
    }

    public static CoinStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CoinStore() {
        installTime = parseCreateTime();
        if (installTime > 0) {
            setTotalCoins(SpHelper.getInstance().getInt("sp_last_save_total_coin", 0));
        }
    }

    public void setLevelConfigs(List<ConfigResponse.UserLevelConfig> levelConfigs) {
        if (levelConfigs == null) {
            return;
        }

        this.levelConfigs = new ArrayList<>(levelConfigs);
        // 由大到小排，等级由高到低
        Collections.sort(this.levelConfigs, (cfg1, cfg2) -> cfg2.getUserLevel() - cfg1.getUserLevel());

        updateLevel(false);
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
        // A total of zero or less is kept in the field but is neither saved nor used for a level
        // update.
        if (totalCoins > 0) {
            updateLevel(false);
            saveTotalCoins();
        }
    }

    /**
     * Levels 1, 2 and 3 map to planA, planB and planC; any other level is tracked as planA.
     */
    public final void reportPlan(int level) {
        String plan;
        switch (level) {
            case 1:
                plan = "planA";
                break;
            case 2:
                plan = "planB";
                break;
            case 3:
                plan = "planC";
                break;
            default:
                plan = "planA";
                break;
        }
        EventTracker.track("coinPlan", plan);
    }

    public final void saveTotalCoins() {
        SpHelper.getInstance().putInt("sp_last_save_total_coin", totalCoins);
    }

    public final long parseCreateTime() {
        UserInfo userInfo = UserManager.getSession().getUserInfo();
        if (userInfo != null) {
            String createTime = userInfo.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                // A date-only pattern parsed in the default time zone gives midnight of that day;
                // an empty or unparseable date yields -1.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    return sdf.parse(createTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    public void addCoins(int coins) {
        totalCoins += coins;
        updateLevel(true);
        saveTotalCoins();

        if (debugLog) {
            Logger2.d("UserLevel", "add coins : " + coins + " , total coins : " + totalCoins + " , level : " + level);
        }
    }

    public final void updateLevel(boolean report) {
        if (totalCoins <= 0) {
            return;
        }
        if (levelConfigs == null) {
            return;
        }
        // 如果不为空就判断等级
        if (installTime <= 0) {
            installTime = parseCreateTime();
        }
        if (installTime <= 0) {
            return;
        }

        long now = System.currentTimeMillis();
        // 安装天数
        final int installDays = (int) ((now - installTime) / 1000 / 60 / 60 / 24 + 1);
        int oldLevel = this.level;
        int newLevel = oldLevel;
        for (ConfigResponse.UserLevelConfig config : levelConfigs) {
            // Either rule is enough: more days than installDay, or at least allCoinMin coins. If
            // no config matches, the level stays as it was.
            if (installDays > config.getInstallDay() || totalCoins >= config.getAllCoinMin()) {
                newLevel = config.getUserLevel();
                break;
            }
        }

        if (report && newLevel != oldLevel) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserLevelChangeEvent(newLevel));
        }

        // 如果第一次，或等级变了
        if (!report || newLevel != oldLevel) {
            reportPlan(newLevel);
            if (debugLog) {
                Logger2.d("UserLevel", "total coins : " + totalCoins + " , level : " + newLevel + " , installDays: " + installDays);
            }
        }

        this.level = newLevel;
    }
}
