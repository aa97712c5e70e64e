/*
 * Plays a rewarded video ad in a VideoView, with a countdown bar, a center ad view and a bottom
 * info strip, and opens the advertised target on click. initViews builds a DefaultAdController
 * from the static currentAd and schedules the close button to appear after five seconds unless the
 * countdown has started. It passes the video's prepared, error and completion events to listener
 * classes built with this activity. Static helpers such as showCenterAd, startCountDown and
 * setAdFinished take the activity as a parameter. The controller's state listener reports install,
 * download and activation to RewardAdManager, and finish cancels the timer and handler tasks
 * before reporting the close.
 */
package com.to.tosdk.activity.view;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import lib.ad.core.ui.base.BaseAdActivity;

import com.lib.tosdk.R;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.AdItem;
import com.daltezo.ahead.BaseAdEntity;
import com.daltezo.ahead.CallbackHolder;
import com.daltezo.ahead.CommonUtil;
import com.daltezo.ahead.CoinAdManager;
import com.daltezo.ahead.DefaultAdController;
import com.daltezo.ahead.DownloadRecorder;
import com.daltezo.ahead.ImageLoader;
import com.daltezo.ahead.PausableCountDownTimer;
import com.daltezo.ahead.RewardAdManager;
import com.daltezo.ahead.RewardCountDownTimer;
import com.daltezo.ahead.RewardVideoCompletionListener;
import com.daltezo.ahead.VideoErrorListener;
import com.daltezo.ahead.RewardVideoPreparedListener;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.widget.ToCenterAdView;

public class ToRewardAdActivity extends BaseAdActivity implements View.OnClickListener {
    public static AdItem currentAd;
    /**
     * Once set through setAdFinished, onResume no longer restarts the video.
     */
    public boolean adFinished;
    /**
     * Set by startCountDown; the five-second task shows the close button only while this is false.
     */
    public boolean countdownDone;

    public AdController adController;
    public RewardAdManager adActionHandler;

    public ToCenterAdView centerAdView;

    public ImageView topIconView;
    public TextView countDownView;
    public TextView bottomDescView;
    public TextView bottomTitleView;
    public TextView bottomCheckText;
    public ImageView bottomIconView;
    public ImageView topCloseView;

    public PausableCountDownTimer countDownTimer;
    public VideoView videoView;

    public Handler handler = new Handler();
    /**
     * Playback position in milliseconds saved by onPause; 0 means there is nothing to restore.
     */
    public int savedPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.to_activity_to_reward_video;
    }

    /**
     * Ad type code sent with every reportEvent and to the controller.
     */
    public int getAdType() {
        return 1;
    }

    @Override
    public void initViews() {
        adController = new DefaultAdController(this, currentAd.getSource(), currentAd.getEntity(), getAdType());
        ((DefaultAdController) adController).stateListener = adListener;
        adActionHandler = RewardAdManager.Holder.INSTANCE;
        centerAdView = findViewById(R.id.center_view);
        topIconView = findViewById(R.id.top_icon_iv);
        countDownView = findViewById(R.id.top_count_down_tv);
        bottomIconView = findViewById(R.id.bottom_icon_iv);
        bottomDescView = findViewById(R.id.bottom_desc_tv);
        bottomTitleView = findViewById(R.id.bottom_title_tv);
        bottomCheckText = findViewById(R.id.bottom_check_tv);
        topCloseView = findViewById(R.id.top_close_iv);
        topCloseView.setOnClickListener(this);
        bottomCheckText.setOnClickListener(this);
        // After 5000 ms without a countdown, shows the close button in place of the countdown
        // text; finish removes this task if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!countdownDone) {
                    topCloseView.setVisibility(View.VISIBLE);
                    countDownView.setVisibility(View.GONE);
                }
            }
        }, 5000L);
        videoView = findViewById(R.id.video_view);
        StyleAdEntity entity = currentAd.getEntity();
        // The entity's ki field is used as the video URI; playback begins with start below.
        videoView.setVideoURI(Uri.parse(entity.ki));
        videoView.setOnPreparedListener(new RewardVideoPreparedListener(this, entity));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(new RewardVideoCompletionListener(this));
        videoView.start();
        centerAdView.setOnAdClickListener(new ToCenterAdView.AdClickListener() {
            @Override
            public void onAdClick() {
                performAction();
            }

            @Override
            public void onCkClicked() {

            }
        });
        ((DefaultAdController) adController).onShow(currentAd.getEntity());
    }

    public AdController.StateListener adListener = new AdController.StateListener() {
        @Override
        public void onInstallStart(BaseAdEntity adEntity) {
            // Marks the install start on the controller before reporting it.
            StyleAdEntity entity = (StyleAdEntity) adEntity;
            ((DefaultAdController) adController).markInstallStart(entity);
            reportEvent(currentAd.getEntity(), "AD_APP_INSTALL_START", getAdType());
        }

        @Override
        public void onDownloadStart(long downloadId, BaseAdEntity adEntity) {
            StyleAdEntity entity = (StyleAdEntity) adEntity;
            reportEvent(currentAd.getEntity(), "AD_APP_DOWNLOAD_START", getAdType());
            // The download id is recorded against this ad so the download can be traced back to it
            // later.
            adActionHandler.onDownloadStart(currentAd);
            DownloadRecorder.record(downloadId, currentAd);
        }

        @Override
        public void onActivated(BaseAdEntity adEntity) {
            StyleAdEntity entity = (StyleAdEntity) adEntity;
            ((DefaultAdController) adController).markActivated((BaseAdEntity) entity);
            reportEvent(currentAd.getEntity(), "AD_APP_ACTIVE", getAdType());
            adActionHandler.onAdActivated(currentAd);
        }
    };

    @Override
    public void onAdAction() {
        performAction();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any action runs.
        if (CommonUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.bottom_check_tv) {
            performAction();
        } else if (v.getId() == R.id.top_close_iv) {
            // The listener registered for this ad, if any, is told of the close before finish.
            if (adActionHandler != null) {
                CallbackHolder entry = adActionHandler.findCallback(currentAd);
                if (entry != null) {
                    ((AdItem.RewardAdListener) entry.callback).onAdClose(currentAd);
                }
            }
            finish();
        }
    }

    /**
     * Does nothing when currentAd is null. A non-empty bs field opens the entity directly;
     * otherwise it opens only if canOpen allows it.
     */
    public final void performAction() {
        AdItem adItem = currentAd;
        if (adItem != null) {
            if (!TextUtils.isEmpty(adItem.getEntity().bs)) {
                ((DefaultAdController) adController).open(currentAd.getEntity());
            } else {
                if (((DefaultAdController) adController).canOpen((BaseAdEntity) currentAd.getEntity())) {
                    ((DefaultAdController) adController).open(currentAd.getEntity());
                }
            }
        }
    }

    @Override
    public void finish() {
        // Stops the timer and pending handler tasks, releases the controller, then reports the
        // close and notifies CoinAdManager.
        super.finish();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (adController != null) {
            ((DefaultAdController) adController).release();
        }
        reportEvent(currentAd.getEntity(), "AD_CLOSE", getAdType());
        if (currentAd != null) {
            CoinAdManager.Holder.INSTANCE.onAdClosed(currentAd);
        }
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            // The position is saved before pausing so onResume can seek back to it.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restores only a saved position on an unfinished ad. For example, a pause at 12000 ms
        // starts the video, seeks to 12000 and resets savedPosition to 0, so a later resume does
        // not seek again.
        if (savedPosition > 0 && videoView != null && !adFinished) {
            videoView.start();
            videoView.seekTo(savedPosition);
            savedPosition = 0;
        }
        if (countDownTimer != null) {
            // The countdown pauses and resumes along with the video.
            countDownTimer.resume();
        }
        super.onResume();
    }

    /**
     * Makes the center view visible and fills it with the entity.
     */
    public static void showCenterAd(ToRewardAdActivity activity, StyleAdEntity entity) {
        activity.centerAdView.setVisibility(View.VISIBLE);
        activity.centerAdView.showAd(entity);
    }

    /**
     * Any running timer is cancelled first so two never tick at once. Setting countdownDone stops
     * the five-second task from showing the close button. The timer runs 18000 ms in 1000 ms
     * steps, 18 ticks, and the icons and texts are filled only for a non-null entity.
     */
    public static void startCountDown(ToRewardAdActivity activity, StyleAdEntity entity) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countdownDone = true;
        activity.topCloseView.setVisibility(View.GONE);
        activity.countDownView.setVisibility(View.VISIBLE);
        activity.countDownTimer = new RewardCountDownTimer(activity, 18000, 1000, entity);
        activity.countDownTimer.start();
        if (null != entity) {
            new ImageLoader().load(activity.topIconView, entity.lU);
            new ImageLoader().load(activity.bottomIconView, entity.lU);
            activity.bottomTitleView.setText(entity.kA);
            activity.bottomDescView.setText(entity.cA);
            activity.bottomCheckText.setText(entity.sn);
        }
    }

    public static ImageView getTopCloseView(ToRewardAdActivity activity) {
        return activity.topCloseView;
    }

    public static RewardAdManager getAdActionHandler(ToRewardAdActivity activity) {
        return activity.adActionHandler;
    }

    public static boolean isCountdownDone(ToRewardAdActivity activity) {
        return activity.countdownDone;
    }

    /**
     * Returns its argument so that a caller can set the flag inside an expression.
     */
    public static boolean setAdFinished(ToRewardAdActivity activity, boolean finished) {
        activity.adFinished = finished;
        return finished;
    }

    public static TextView getCountDownView(ToRewardAdActivity activity) {
        return activity.countDownView;
    }

    public static AdController getAdController(ToRewardAdActivity activity) {
        return activity.adController;
    }

    /**
     * Lets outside code trigger the same open logic as a click.
     */
    public static void handleAdClick(ToRewardAdActivity activity) {
        activity.performAction();
    }
}
