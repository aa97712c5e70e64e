package com.daltezo.ahead;

import android.app.Activity;

/**
 * A full-screen ad (interstitial or reward video) that shows itself over an activity. The
 * adapters name the one operation show or showAd; either reaches the implementation.
 */
public interface AdInterstitialProvider {
    default void show(Activity activity) {
        showAd(activity);
    }

    default void showAd(Activity activity) {
    }
}
