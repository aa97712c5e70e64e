package com.daltezo.ahead;

import android.app.Activity;
import android.text.TextUtils;

import com.money.common.util.SceneStatistics;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.ui.ActivityListenerHolder;

public class TencentInterstitial extends AbstractAd implements AdInterstitialProvider {

    public UnifiedInterstitialAD interstitialAd;
    public Activity activity;
    public String appId;
    // -1: video never started, 0: already reported, otherwise the video start time
    public long loadStartTime = -1;

    public TencentInterstitial(Activity activity) {
        this.activity = activity;
        this.appId = AdConfigHolder.getInstance().getAppId();
    }

    @Override
    public void destroyInternal(Object adObject) {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        reportPlaybackDuration();
        activity = null;
    }

    @Override
    public void loadInternal() {
        if (TextUtils.isEmpty(appId)) {
            onAdError(StringDecoder.decode(""));
            return;
        }

        interstitialAd = new UnifiedInterstitialAD(activity, mPlacementId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String ecpm = interstitialAd.getECPMLevel();
                if (!TextUtils.isEmpty(ecpm)) {
                    try {
                        double tPredictEcpm = Integer.parseInt(ecpm);

                        mRealEcpm = tPredictEcpm;
                    } catch (NumberFormatException ignored) {
                    }
                    if (mStatisticBuilder != null) {
                        mStatisticBuilder.addKeyValue(StringDecoder.decode(""), ecpm);
                    }
                }
                onAdLoaded(interstitialAd);
            }

            @Override
            public void onADExposure() {


            }

            @Override
            public void onADClicked() {
                onAdClicked();
            }

            @Override
            public void onADLeftApplication() {



            }

            @Override
            public void onADOpened() {
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                        .addSdkName(sdkName())
                        .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));

                onAdImpression();
            }

            @Override
            public void onADClosed() {
                ActivityListenerHolder.setAdShowing(false);
                onAdClose();
            }

            @Override
            public void onNoAD(AdError error) {
                ActivityListenerHolder.setAdShowing(false);
                onAdError(error.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {


            }

            @Override
            public void onRenderFail() {


            }

            @Override
            public void onVideoCached() {
            }
        });

        UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {


            }

            @Override
            public void onVideoLoading() {


            }

            @Override
            public void onVideoReady(long l) {


            }

            @Override
            public void onVideoStart() {
                loadStartTime = System.currentTimeMillis();
            }

            @Override
            public void onVideoPause() {


            }

            @Override
            public void onVideoComplete() {
                reportPlaybackDuration();
                TencentInterstitial.this.onVideoComplete();
                onAdClose();


            }

            @Override
            public void onVideoError(AdError error) {

            }

            @Override
            public void onVideoPageOpen() {


            }

            @Override
            public void onVideoPageClose() {


            }
        };

        interstitialAd.setMediaListener(mediaListener);

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(0)
                .build();
        interstitialAd.setVideoOption(videoOption);

        interstitialAd.loadFullScreenAD();
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void show(final Activity activity1) {
        if (interstitialAd != null && isValid() && mState == 3) {

            ActivityListenerHolder.setAdShowing(true);
            runUIThread(new Runnable() {
                @Override
                public void run() {
                    SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                            .addSdkName(sdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    interstitialAd.showFullScreenAD(activity1);
                    mHasCallShow = true;
                }
            });
        } else {
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                    .addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(mState))
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        }
    }

    public final synchronized void reportPlaybackDuration() {
        if (loadStartTime == -1) {
            loadStartTime = 0;
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                    .addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        } else if (loadStartTime > 0) {
            final long duration = System.currentTimeMillis() - loadStartTime;
            loadStartTime = 0;
            if (duration > 0) {
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                        .addSdkName(sdkName())
                        .addKeyValue(StringDecoder.decode(""), TimeUtils.formatDuration(duration))
                        .statistic(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public long getAdValidPeriod() {
        return 2400000L;
    }

    @Override
    public int getAdType() {
        return 115;
    }
}
