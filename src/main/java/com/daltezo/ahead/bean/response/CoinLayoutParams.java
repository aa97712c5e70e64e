package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * How the coin reward dialog offers the video multiplier.
 */
public class CoinLayoutParams extends BaseEntity {
    public int activeCoin;
    public int activeCoinPage;
    public int multiple;
    public boolean displayIncentiveVideo;

    public int getActiveCoin() {
        return activeCoin;
    }

    public void setActiveCoin(int activeCoin) {
        this.activeCoin = activeCoin;
    }

    public int getActiveCoinPage() {
        return activeCoinPage;
    }

    public void setActiveCoinPage(int activeCoinPage) {
        this.activeCoinPage = activeCoinPage;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public boolean isDisplayIncentiveVideo() {
        return displayIncentiveVideo;
    }

    public void setDisplayIncentiveVideo(boolean displayIncentiveVideo) {
        this.displayIncentiveVideo = displayIncentiveVideo;
    }
}
