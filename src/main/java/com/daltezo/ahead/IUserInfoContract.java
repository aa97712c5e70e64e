package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.UserInfo;

/**
 * TEMPORARY (issue 6): minimal version so that LoginPresenter/SettingFragment build; take the owner's version on merge.
 */
public interface IUserInfoContract {
    UserInfo getUserInfo();

    boolean hasSetStepTarget();

    boolean isNotificationEnabled();

    boolean isWalkPermitted();

    void updateStepTarget(int targetStep);
}
