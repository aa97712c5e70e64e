package com.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.daltezo.ahead.AdWaterfallLoader;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ToastUtils;

/**
 * Base of the splash page: sets the layout, then initViews; recordAndShow loads the splash ad into
 * the page's splash_container through the waterfall loader (the page's channel and placement id
 * pairs as its fallback), whose callbacks are hooks for the page; the page's resume, pause and
 * destroy drive the loader's wait for the page to be back in front.
 */
public abstract class BaseSplashAdActivity extends FragmentActivity implements AdWaterfallLoader.AdLoaderListener {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdWaterfallLoader loader;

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
        loader = new AdWaterfallLoader(this, 3000L, AdWaterfallLoader.resolveTimeout(5000L), 0L, 1,
                (ViewGroup) findViewById(R.id.splash_container), this, "splash", "splash", getRequiredPermissions());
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
    protected void onResume() {
        super.onResume();
        if (loader != null) {
            loader.markStarted();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loader != null) {
            loader.reset();
        }
    }

    @Override
    protected void onDestroy() {
        if (loader != null) {
            loader.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onAdShown(String adType) {
    }

    @Override
    public void onAdShow() {
        onAdShown("splash");
    }

    @Override
    public void onAdClick() {
        onAdClick("splash");
    }

    @Override
    public void onTick2(long millisUntilFinished) {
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
