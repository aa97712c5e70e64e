package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of a wheel chest.
 */
public class TurntableToCoinResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoin;
    public TurntableGameCfgResponse turntableCfg;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public TurntableGameCfgResponse getTurntableCfg() {
        return turntableCfg;
    }
}
