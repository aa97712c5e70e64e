package com.daltezo.ahead;

/**
 * Everything an ad reports while it is requested, loaded, shown and closed. AbstractAd reports to
 * its listener (the waterfall AdWrapper), the wrapper to its request's listener. Every event has
 * a no-op default, so a listener overrides only what it needs.
 */
public interface AdEventListener {
    default void onAdRequest(AdAdapter ad) {
    }

    default void onAdRequested() {
    }

    default void onAdLoaded(AdAdapter ad) {
    }

    /** One ad failed to load. */
    default void onAdError(AdAdapter ad, String message) {
    }

    /** The request failed: no ad of the waterfall loaded. */
    default void onAdFailed(AdAdapter ad, String message) {
    }

    default void onRenderSuccess() {
    }

    default void onAdShow(AdAdapter ad) {
    }

    default void onAdExposure(AdAdapter ad) {
    }

    default void onAdClick(AdAdapter ad) {
    }

    default void onAdClose(AdAdapter ad) {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError() {
    }

    default void onSkippedVideo() {
    }

    default void onAdSkip() {
    }

    default void onRewardVerify() {
    }

    default void onDownloadStart() {
    }

    default void onDownloadFinished() {
    }

    default void onInstalled() {
    }

    default void onActive() {
    }

    default void onTryPlay() {
    }

    default void onDislikeSelected() {
    }
}
