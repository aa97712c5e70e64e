/*
 * Shows an ad sized to the screen width inside splash_container and starts a 3-second timer that
 * finishes the activity when it runs out. onAdStatusChanged with failed set to true cancels the
 * timer, and onFinish also checks that flag, so the activity then stays open. initView depends on
 * initPresenters having already fetched adPresenter for the "switch" key.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;

import java.util.List;

/**
 * 闪屏-开关广告
 */
public class SplashSwitchAdActivity extends BaseMvpActivity implements CoinView {

    public BottomAdPresenter adPresenter;

    public CountDownTimer skipTimer;
    /**
     * Holds the latest failed value from onAdStatusChanged. onFinish reads it.
     */
    public boolean adClosed;

    @Override
    public void initView() {
        // The width is passed as both the width and the height, which requests a square ad.
        int screenSize = ScreenUtils.getScreenWidth();
        adPresenter.loadAd(this, screenSize, screenSize);
        // Fires onFinish after 3000 ms. The 1000 ms ticks do nothing.
        skipTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Guards against a timer that fires after the activity is destroyed or after the
                // ad reported failure.
                if (!isDestroyed() && !adClosed) {
                    finish();
                }
            }
        };
        skipTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_switch;
    }

    public int getSkipLayoutId() {
        return 2131492972;
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        adPresenter = AdLoader.getInstance().getAdPresenter("switch");
        presenters.add(adPresenter);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return (ViewGroup) findViewById(R.id.splash_container);
    }

    public void onAdStatusChanged(boolean ready, boolean failed) {
        this.adClosed = failed;
        if (adClosed && skipTimer != null) {
            skipTimer.cancel();
        }
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and set to null so a pending onFinish cannot call finish on a
        // destroyed activity.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }
}
