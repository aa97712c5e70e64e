package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * Reward of an install task.
 */
public class InstallAppTaskResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoin;
    public List<TaskResponse> detailParamList;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }
}
