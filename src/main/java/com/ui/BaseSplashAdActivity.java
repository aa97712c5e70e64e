package com.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.daltezo.ahead.ToastUtils;

/**
 * Base of the splash page: sets the layout, then initViews; recordAndShow shows the splash ad when
 * the page asks for one at launch, and the ad callbacks are hooks for the page.
 */
public abstract class BaseSplashAdActivity extends FragmentActivity {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    public void initViews() {
    }

    public void recordAndShow() {
        if (shouldShowOnLaunch()) {
            onSplashToggled(true);
            showSplash();
        }
    }

    public void hideAd() {
        onSplashToggled(false);
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis + getExtraDelay());
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onAdShown(String adType) {
    }

    public void onAdError(String message) {
    }

    public void onAdClick(String adType) {
    }

    public void onFailed() {
    }

    public boolean shouldShowOnLaunch() {
        return false;
    }

    public void onSplashToggled(boolean splashActive) {
    }

    public long getExtraDelay() {
        return 0L;
    }

    public void showSplash() {
    }

    public void onTimeout() {
    }

    public void onReady() {
    }

    /** Ad channel names, each followed by its splash placement id. */
    public String[] getRequiredPermissions() {
        return new String[0];
    }
}
