package com.daltezo.ahead;

/**
 * The new-user reward dialog's presenter: asks the backend for the reward.
 */
public interface IRewardPresenter {
    void requestReward();
}
