package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * The wheel's chests and spin counts.
 */
public class TurntableGameCfgResponse extends BaseEntity {
    public int currentCoin;
    public int currentCount;
    public int taskMaxCount;
    public List<RewardsBean> rewards;

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardsBean> rewards) {
        this.rewards = rewards;
    }

    public static class RewardsBean extends BaseEntity {
        public int id;
        public int count;
        public int reward;
        public boolean withDraw;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public boolean isWithDraw() {
            return withDraw;
        }

        public void setWithDraw(boolean withDraw) {
            this.withDraw = withDraw;
        }
    }
}
