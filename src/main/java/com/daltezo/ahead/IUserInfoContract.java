package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.UserInfo;

/**
 * What IUserInfoPresenter offers its screens: the stored user, its login flags and the step
 * target update.
 */
public interface IUserInfoContract {
    UserInfo getUserInfo();

    boolean hasSetStepTarget();

    boolean isNotificationEnabled();

    boolean isWalkPermitted();

    void updateStepTarget(int targetStep);
}
