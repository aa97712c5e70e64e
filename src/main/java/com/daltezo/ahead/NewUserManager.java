package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.NewUserRewardResponse;

/** Holds the new-user reward once the server has granted it; null until then. */
public class NewUserManager {
    public static final NewUserManager instance = new NewUserManager();
    public NewUserRewardResponse newUserReward;

    public static NewUserManager getInstance() {
        return instance;
    }

    public NewUserRewardResponse getNewUserReward() {
        return newUserReward;
    }

    public void setNewUserReward(NewUserRewardResponse newUserReward) {
        this.newUserReward = newUserReward;
    }
}
