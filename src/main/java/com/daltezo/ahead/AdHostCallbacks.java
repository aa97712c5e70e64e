package com.daltezo.ahead;

/**
 * Ad callbacks of a screen that hosts an ad.
 */
public interface AdHostCallbacks {

    void onAdLoad(String adCode);

    default void onAdFailed(String error) {
    }

    default void onAdClicked(String adCode) {
    }
}
