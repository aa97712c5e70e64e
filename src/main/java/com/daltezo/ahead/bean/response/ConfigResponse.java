package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * The app config: step target and step reward levels, debris tasks, idiom ad share and privilege
 * rate. Two queries answer it (per user and per app); merge puts the two answers together.
 */
public class ConfigResponse extends BaseEntity {
    public TargetStepCfgBean targetStepCfg;
    public StepRewardCfgBean stepRewardCfg;
    public DebrisCfgBean debrisCfg;
    public float idiomDisplayAdPercent;
    public int privilegeRate;

    public TargetStepCfgBean getTargetStepCfg() {
        return targetStepCfg;
    }

    public StepRewardCfgBean getStepRewardCfg() {
        return stepRewardCfg;
    }

    public DebrisCfgBean getDebrisCfg() {
        return debrisCfg;
    }

    public float getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent;
    }

    public int getPrivilegeRate() {
        return privilegeRate;
    }

    /**
     * A config the walk page can be drawn from: it has step reward levels (the page reads the
     * first one).
     */
    public boolean isConfigReady() {
        return stepRewardCfg != null && stepRewardCfg.cfgList != null && !stepRewardCfg.cfgList.isEmpty();
    }

    /**
     * The first answer, with what it lacks taken from the second.
     */
    public static ConfigResponse merge(ConfigResponse first, ConfigResponse second) {
        if (first.targetStepCfg == null) first.targetStepCfg = second.targetStepCfg;
        if (first.stepRewardCfg == null) first.stepRewardCfg = second.stepRewardCfg;
        if (first.debrisCfg == null) first.debrisCfg = second.debrisCfg;
        if (first.idiomDisplayAdPercent == 0) first.idiomDisplayAdPercent = second.idiomDisplayAdPercent;
        if (first.privilegeRate == 0) first.privilegeRate = second.privilegeRate;
        return first;
    }

    public static class TargetStepCfgBean extends BaseEntity {
    }

    public static class StepRewardCfgBean extends BaseEntity {
        public List<CfgListBean> cfgList;

        public List<CfgListBean> getCfgList() {
            return cfgList;
        }

        public static class CfgListBean extends BaseEntity {
            public int stepNum;
            public int rewardCoin;

            public int getStepNum() {
                return stepNum;
            }

            public int getRewardCoin() {
                return rewardCoin;
            }
        }
    }

    public static class DebrisCfgBean extends BaseEntity {
        public List<DebrisConfigBean> cfgList;

        public List<DebrisConfigBean> getCfgList() {
            return cfgList;
        }

        public static class DebrisConfigBean extends BaseEntity {
            public int item_id;
            public int maxCont;
            public int playCount;
            public int addGameTime;
            public int status;
            public int currentProgress;

            public int getItem_id() {
                return item_id;
            }

            public int getMaxCont() {
                return maxCont;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getAddGameTime() {
                return addGameTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }
        }
    }

    public static class UserLevelConfig extends BaseEntity {
        public int userLevel;
        public int installDay;
        public int allCoinMin;

        public int getUserLevel() {
            return userLevel;
        }

        public int getInstallDay() {
            return installDay;
        }

        public int getAllCoinMin() {
            return allCoinMin;
        }
    }
}
