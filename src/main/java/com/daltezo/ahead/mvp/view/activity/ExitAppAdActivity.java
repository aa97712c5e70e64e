/*
 * Shows a reward ad when the app is being left, then finishes the screen and posts an AppExitEvent
 * with exitApp set to true. There are three exit paths: the task run by the ad helper, an
 * immediate exit when showAd returns false, and an 8-second timer that exits only when no ad was
 * shown. Each path checks isDestroyed first. The back button is ignored, so the user leaves only
 * through these paths.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.os.CountDownTimer;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.RewardAdHelper;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.AppExitEvent;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.DelayedTask;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements AdHostCallbacks {
    public boolean adShown;
    public RewardAdHelper exitAdPresenter;
    public CountDownTimer exitTimer;

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return 2131492900;
    }

    @Override
    public void initView() {
        // Leave right away when the ad cannot be shown
        adShown = exitAdPresenter.showAd(this, new DelayedTask(1) {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    finish();
                    AppExitEvent exitEvent = new AppExitEvent();
                    exitEvent.setExitApp(true);
                    EventBus.getDefault().post(exitEvent);
                }
            }
        });
        if (!adShown && !isDestroyed()) {
            finish();
            AppExitEvent exitEvent = new AppExitEvent();
            exitEvent.setExitApp(true);
            EventBus.getDefault().post(exitEvent);
        }
        // The 8000 ms timer with 1000 ms ticks acts as a fallback exit.
        exitTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The early exit has already finished the screen when adShown is false, so this
                // acts only if the screen is still not destroyed eight seconds later; when an ad
                // was shown, it does nothing.
                if (!isDestroyed() && !adShown) {
                    finish();
                    AppExitEvent exitEvent = new AppExitEvent();
                    exitEvent.setExitApp(true);
                    EventBus.getDefault().post(exitEvent);
                }
            }
        };
        exitTimer.start();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        exitAdPresenter = new RewardAdHelper(this, 4294967296L, "adScene", "statisticEntrance");
        presenters.add(exitAdPresenter);
    }

    /**
     * Ad failures, loads and clicks are ignored; leaving depends only on showAd's result and its
     * task.
     */
    @Override
    public void onAdFailed(String error) {

    }

    @Override
    public void onAdLoad(String position) {

    }

    @Override
    public void onAdClicked(String event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running once the screen is gone; the null check covers a
        // destroy that happens before initView set the timer.
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
    }
}
