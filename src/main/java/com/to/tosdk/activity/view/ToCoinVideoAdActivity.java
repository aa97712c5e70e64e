/*
 * Plays a video ad with a bottom ad strip and a guide view, and turns an app activation into a
 * coin reward. initViews builds a DefaultAdController from the static currentAd and reads the coin
 * counts and the commit flag from the launching intent. It then wires the views and listeners, and
 * bindViews starts playback. When the video ends, or when a download starts with the guide
 * enabled, showGuide reveals the overlay and the guide. When the guide or the bottom view reports
 * activation, activatedCallback marks both views, optionally commits the coins through CoinApi,
 * and notifies CoinAdManager. currentAd must be set before the activity starts, and finish sets it
 * to null.
 */
package com.to.tosdk.activity.view;

import android.view.View;
import android.widget.ImageView;

import lib.ad.core.data.CoinTaskType;
import lib.ad.core.dialog.RetainDialog;
import lib.ad.core.ui.base.BaseAdActivity;
import shared.SdkConfig;

import com.lib.tosdk.R;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.AdGuideLayoutTask;
import com.daltezo.ahead.AdItem;
import com.daltezo.ahead.BaseAdEntity;
import com.daltezo.ahead.CoinAdManager;
import com.daltezo.ahead.CoinApi;
import com.daltezo.ahead.CoinCommitCallback;
import com.daltezo.ahead.DefaultAdController;
import com.daltezo.ahead.DownloadRecorder;
import com.daltezo.ahead.ImageLoader;
import com.daltezo.ahead.CallbackHolder;
import com.daltezo.ahead.LogUtil;
import com.daltezo.ahead.SdkSession;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.widget.AdGuideView;
import com.to.tosdk.widget.CoinBottomAdView;
import com.to.tosdk.widget.VideoLoadingView;
import com.to.tosdk.widget.VideoPlayer;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.daltezo.ahead.ToastUtils;

public class ToCoinVideoAdActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Static ad handed over by the launching code; every view binding reads it, so it must be
     * non-null before initViews runs.
     */
    public static AdItem currentAd;
    public VideoPlayer videoPlayer;
    public CoinBottomAdView bottomAdView;
    public ImageView adIconView;
    /**
     * Coin amounts from the intent extra; only index 0 is ever read, so the list must be present
     * and non-empty before the guide or a reward is shown.
     */
    public List<Integer> coinCounts;
    public AdController<StyleAdEntity> adController;
    public CoinAdManager coinManager = CoinAdManager.Holder.INSTANCE;
    /**
     * Remaining commit retries; with the starting value 1, a failed commit is sent once more, and
     * a second failure shows the error toast.
     */
    public int retryCount = 1;
    /**
     * When true, the reward waits for a server commit; when false, activation rewards locally at
     * once.
     */
    public boolean needCommitCoin;

    public ImageView closeButton;
    public AdGuideView adGuideView;
    public VideoLoadingView loadingView;
    public View videoOverlay;

    @Override
    public int getLayoutId() {
        return R.layout.to_activity_coin_video_ad;
    }

    /**
     * Ad type code passed to the controller and reportEvent; the commit in requestVideo and the
     * retain-dialog report use the same value 3 as literals.
     */
    public int getAdType() {
        return 3;
    }

    @Override
    public void initViews() {
        // The controller comes first because bindViews and the guide take it, and its state
        // listener must be attached before onShow.
        adController = new DefaultAdController(this, currentAd.getSource(), currentAd.getEntity(), getAdType());
        ((DefaultAdController) adController).stateListener = downloadListener;
        // A missing extra gives null here, and any later coinCounts.get(0) would then throw.
        coinCounts = getIntent().getIntegerArrayListExtra("intent_key_coin_count");
        needCommitCoin = getIntent().getBooleanExtra("intent_key_need_commit_coin", false);
        videoPlayer = findViewById(R.id.video_player);
        bottomAdView = findViewById(R.id.coin_bottom_ad_view);
        adIconView = findViewById(R.id.iv_ad_icon);
        closeButton = findViewById(R.id.iv_close);
        loadingView = findViewById(R.id.video_loading_view);
        closeButton.setOnClickListener(this);
        // The loading view is hidden on the first start or on an error; the end of playback opens
        // the guide.
        videoPlayer.setVideoListener(new VideoPlayer.VideoListener() {
            @Override
            public void onStart() {
                loadingView.hideLoading();
            }

            @Override
            public void onLoop() {

            }

            @Override
            public void onEnd() {
                showGuide(ToCoinVideoAdActivity.this);
            }

            @Override
            public void onError() {
                loadingView.hideLoading();
            }
        });
        adGuideView = findViewById(R.id.ad_guide_view);
        videoOverlay = findViewById(R.id.v_video_overlay);
        adGuideView.setAdActivatedListener(activatedCallback);
        bottomAdView.setActivatedListener(activatedCallback);
        // bindViews starts playback, so the video listener must already be set above.
        bindViews();
        ((DefaultAdController) adController).onShow(currentAd.getEntity());
    }

    /**
     * Static so that listeners can call it with the activity. It binds the guide with the first
     * coin count and then posts AdGuideLayoutTask to the guide view's queue, so the task runs
     * after this binding.
     */
    public static void showGuide(ToCoinVideoAdActivity activity) {
        activity.videoOverlay.setVisibility(View.VISIBLE);
        activity.adGuideView.bindAd(activity.adController, currentAd.getEntity(), activity.coinCounts.get(0), activity.needCommitCoin);
        activity.adGuideView.post(new AdGuideLayoutTask(activity));
    }

    /**
     * Sends the coin commit with type 3, the session token, a fresh random UUID per call and an
     * empty string; a retry therefore carries a new UUID.
     */
    public final void requestVideo(int coinCount, CoinTaskType videoType, CoinCommitCallback callback) {
        CoinApi.commitCoin(3, videoType, coinCount, SdkSession.token, UUID.randomUUID().toString(), "", callback);
    }

    /**
     * Plays the entity's video URL, binds the bottom view and loads the icon; the loading view
     * stays up until onStart or onError hides it.
     */
    public void bindViews() {
        videoPlayer.playVideo(currentAd.getEntity().ki);
        bottomAdView.bindAd(adController, currentAd, coinCounts, needCommitCoin);
        new ImageLoader().loadIcon(adIconView, currentAd.getIconUrl());
        loadingView.showLoading();
    }

    /**
     * One instance is shared by the guide and the bottom view, so activation from either marks
     * both.
     */
    public ActivatedCallback activatedCallback = new ActivatedCallback() {
        @Override
        public void onActivated() {
            if (adGuideView != null) {
                adGuideView.markRewarded();
            }
            if (bottomAdView != null) {
                bottomAdView.markActivated();
            }

            // A response with code -1 means the daily limit is reached; any other code rewards,
            // and a missing code counts as 0 under optInt. For example, {"code":-1} shows the
            // limit message, while {"code":0} or {} grants coinCounts.get(0).
            if (needCommitCoin) {
                requestVideo(coinCounts.get(0), CoinTaskType.VIDEO_INSTALL, new CoinCommitCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == -1) {
                                CallbackHolder entry = CoinAdManager.Holder.INSTANCE.findCallback(currentAd);
                                if (entry != null) {
                                    ((AdItem.CoinAdListener) entry.callback).onCoinLimitReached(currentAd);
                                }
                                showNoMoreCoins();
                            } else {
                                showCoinReward();
                                CoinAdManager.Holder.INSTANCE.onCoinRewarded(currentAd, 0, coinCounts.get(0));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.d("test_config", "commit coin onSuccess:" + s);
                    }

                    @Override
                    public void onFailure(String s) {
                        LogUtil.d("test_config", "commit coin onFailure:" + s);
                        // The request is reissued with this same callback, so a second failure
                        // returns here with retryCount already at 0.
                        if (retryCount > 0) {
                            requestVideo(coinCounts.get(0), CoinTaskType.VIDEO_INSTALL, this);
                            retryCount--;
                            LogUtil.d("test_config", "视频激活重试请求");
                        } else {
                            LogUtil.d("test_config", "视频激活重试次数用完");
                            ToastUtils.show("领取失败，请检查网络");
                        }
                    }
                });
            } else {
                // Without a server commit, the reward is shown and recorded at once.
                showCoinReward();
                CoinAdManager.Holder.INSTANCE.onCoinRewarded(currentAd, 0, coinCounts.get(0));
            }
            // Reported on every activation, before any commit answer arrives.
            reportEvent(currentAd.getEntity(), "AD_APP_ACTIVE", getAdType());
            coinManager.onAdActivated(currentAd);
        }
    };

    @Override
    public void onAdAction() {
        if (bottomAdView != null) {
            bottomAdView.showInstallPrompt();
        }
    }

    @Override
    public void finish() {
        // Playback is stopped and the controller released, then the close is reported. currentAd
        // is cleared last so a stale ad is not reused by a later launch.
        super.finish();
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
        }
        if (adController != null) {
            ((DefaultAdController) adController).release();
        }
        if (currentAd != null) {
            reportEvent(currentAd.getEntity(), "AD_CLOSE", getAdType());
            CoinAdManager.Holder.INSTANCE.onAdClosed(currentAd);
        }
        currentAd = null;
    }

    public AdController.StateListener downloadListener = new AdController.StateListener() {

        // The same singleton as the outer coinManager field.
        public CoinAdManager coinManager = CoinAdManager.Holder.INSTANCE;

        @Override
        public void onInstallStart(BaseAdEntity adEntity) {
            StyleAdEntity entity = (StyleAdEntity) adEntity;
        }

        @Override
        public void onDownloadStart(long downloadId, BaseAdEntity adEntity) {
            StyleAdEntity entity = (StyleAdEntity) adEntity;
            // Maps the download id to this ad in DownloadRecorder, then shows the guide only when
            // it exists and the config enables it.
            coinManager.onDownloadStart(currentAd);
            DownloadRecorder.record(downloadId, currentAd);
            reportEvent(entity, "AD_APP_DOWNLOAD_START", getAdType());
            if (adGuideView != null && SdkConfig.guideEnabled) {
                adGuideView.onDownloadStart(downloadId, entity);
                showGuide(ToCoinVideoAdActivity.this);
            }
            if (bottomAdView != null) {
                bottomAdView.onDownloadStart(downloadId, entity);
            }
        }

        @Override
        public void onActivated(BaseAdEntity adEntity) {
            StyleAdEntity entity = (StyleAdEntity) adEntity;
        }
    };

    public void showCoinReward() {
        // The count fills the %d slot, so coinCounts [50] gives a toast with 50.
        String text = String.format("成功领取%d现金豆", coinCounts.get(0));
        ToastUtils.show(text);
    }

    /**
     * Limit reached: a toast is shown, the bottom view switches to its bonus state and the guide's
     * reward text is updated.
     */
    public void showNoMoreCoins() {
        String text = "今天现金豆已领取完，请明天再来";
        ToastUtils.show(text);
        bottomAdView.showClaimBonus();
        adGuideView.setRewardText();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video with the activity; onResume resumes it.
        if (videoPlayer != null) {
            videoPlayer.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resumePlayback();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            // Closing directly needs both activation and a finished video. Otherwise the video
            // pauses and a retain dialog is added with commitAllowingStateLoss, so a click after
            // the state is saved does not throw.
            if (bottomAdView.isAdActivated() && videoPlayer.isCompleted()) {
                CallbackHolder entry = CoinAdManager.Holder.INSTANCE.findCallback(currentAd);
                if (entry != null) {
                    ((AdItem.CoinAdListener) entry.callback).onAdClose(currentAd);
                }
                finish();
            } else {
                if (videoPlayer != null) {
                    videoPlayer.pausePlayback();
                }
                RetainDialog retainDialog = new RetainDialog();
                retainDialog.listener = retainListener;
                getSupportFragmentManager().beginTransaction()
                        .add(retainDialog, "to_retain_dialog")
                        .commitAllowingStateLoss();
                reportEvent(currentAd.getEntity(), "AD_SHOW_RETAIN_DIALOG", 3);
            }
        }

    }

    public RetainDialog.Listener retainListener = new RetainDialog.Listener() {

    };

    /**
     * Static accessors take the activity as a parameter so code outside the class can reach its
     * fields.
     */
    public static CoinBottomAdView getBottomAdView(ToCoinVideoAdActivity activity) {
        return activity.bottomAdView;
    }

    public static AdController getAdController(ToCoinVideoAdActivity activity) {
        return activity.adController;
    }

    public static CoinAdManager getCoinManager(ToCoinVideoAdActivity activity) {
        return activity.coinManager;
    }

    public static List getCoinCounts(ToCoinVideoAdActivity activity) {
        return activity.coinCounts;
    }

    public static ImageView getAdIconView(ToCoinVideoAdActivity activity) {
        return activity.adIconView;
    }

    /**
     * Forwards to requestVideo with the caller's task type instead of VIDEO_INSTALL.
     */
    public static void commitCoin(ToCoinVideoAdActivity activity, int coinCount, CoinTaskType taskType, CoinCommitCallback callback) {
        activity.requestVideo(coinCount, taskType, callback);
    }

    public static int getRetryCount(ToCoinVideoAdActivity activity) {
        return activity.retryCount;
    }

    public static VideoPlayer getVideoPlayer(ToCoinVideoAdActivity activity) {
        return activity.videoPlayer;
    }

    public static ImageView getCloseButton(ToCoinVideoAdActivity activity) {
        return activity.closeButton;
    }

    public static AdGuideView getAdGuideView(ToCoinVideoAdActivity activity) {
        return activity.adGuideView;
    }

    /** Returns the retry count before decrementing it. */
    public static int decrementRetryCount(ToCoinVideoAdActivity activity) {
        return activity.retryCount--;
    }

    public static VideoLoadingView getLoadingView(ToCoinVideoAdActivity activity) {
        return activity.loadingView;
    }

    public static boolean isNeedCommitCoin(ToCoinVideoAdActivity activity) {
        return activity.needCommitCoin;
    }

    /**
     * Implemented once by activatedCallback and given to both the guide and the bottom view.
     */
    public interface ActivatedCallback {
        void onActivated();
    }

}
