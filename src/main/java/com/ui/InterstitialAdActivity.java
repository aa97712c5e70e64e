package com.ui;

import android.app.Activity;
import android.os.Bundle;

import com.daltezo.ahead.AdCloseListenerRegistry;
import com.daltezo.ahead.AdInterstitialProvider;
import com.daltezo.ahead.AdLaunchBuilder;
import com.daltezo.ahead.AdLoaderManager;
import com.daltezo.ahead.AdWrapper;

/**
 * The screen a loaded full-screen ad is shown on. It takes the ad from the cache by the key it is
 * started with, shows it, and closes when the ad is closed. Without a showable ad it closes at
 * once.
 */
public class InterstitialAdActivity extends Activity implements AdCloseListenerRegistry.AdCloseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra(AdLaunchBuilder.EXTRA_AD_KEY);
        Object ad = AdLoaderManager.getInstance().getCachedAd(key);
        if (ad instanceof AdWrapper) {
            ad = ((AdWrapper) ad).unwrap();
        }
        if (!(ad instanceof AdInterstitialProvider)) {
            finish();
            return;
        }
        AdCloseListenerRegistry.addListener(this);
        ((AdInterstitialProvider) ad).show(this);
    }

    @Override
    public void onAdClose(String sceneName) {
        finish();
    }

    @Override
    protected void onDestroy() {
        AdCloseListenerRegistry.removeListener(this);
        super.onDestroy();
    }
}
