package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * Progress of the idiom task and its chest rewards.
 */
public class IdiomTaskDetail extends BaseEntity {
    public int currentCount;
    public int taskMaxCount;
    public List<TurntableGameCfgResponse.RewardsBean> rewardList;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public List<TurntableGameCfgResponse.RewardsBean> getRewardList() {
        return rewardList;
    }
}
