package com.daltezo.ahead;

/**
 * The no-op listener that screens extend. It turns the request's events into the hooks its users
 * name: loaded becomes ready, shown becomes show success, closed becomes closed and show end, the
 * verified reward becomes a reward for the loaded ad, and a failed request becomes an error.
 */
public class AdLoadListenerAdapter implements AdEventListener {
    private AdAdapter loadedAd;

    @Override
    public void onAdLoaded(AdAdapter ad) {
        loadedAd = ad;
        onAdReady(ad);
    }

    @Override
    public void onAdFailed(AdAdapter ad, String message) {
        onAdError(ad, message);
        onAdFailed(ad);
    }

    @Override
    public void onAdError(AdAdapter ad, String message) {
        onAdError(ad);
    }

    @Override
    public void onAdShow(AdAdapter ad) {
        onAdShowSuccess(ad);
        onAdShowed(ad);
    }

    @Override
    public void onAdClick(AdAdapter ad) {
        onAdClicked(ad);
    }

    @Override
    public void onAdClose(AdAdapter ad) {
        onAdClosed();
        onAdClosed(ad);
        onAdShowEnd(ad);
    }

    @Override
    public void onRewardVerify() {
        onAdReward(loadedAd);
    }

    @Override
    public void onVideoComplete() {
        onAdCompleted();
    }

    public void onAdReady(AdAdapter ad) {
    }

    public void onAdPreload(AdAdapter ad) {
    }

    public void onAdError(AdAdapter ad) {
    }

    public void onAdFailed(AdAdapter ad) {
    }

    public void onAdShowSuccess(AdAdapter ad) {
    }

    public void onAdShowed(AdAdapter ad) {
    }

    public void onAdClicked(AdAdapter ad) {
    }

    public void onAdClosed() {
    }

    public void onAdClosed(AdAdapter ad) {
    }

    public void onAdShowEnd(AdAdapter ad) {
    }

    public void onAdReward(AdAdapter ad) {
    }

    public void onAdCompleted() {
    }
}
