package com.daltezo.ahead;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.money.common.util.SceneStatistics;
import com.money.sdk.UmengUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardVideoAdProvider extends AbstractAd implements AdInterstitialProvider {
    public KsRewardVideoAd rewardVideoAd;
    public long showStartTime = -1;
    public long playStartTime;

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void loadInternal() {
        if (!KsAdConfig.getInstance().isEnabled()) {
            onAdError(StringDecoder.decode(""));
            return;
        }

        if (TextUtils.isEmpty(KsAdConfig.getInstance().getAppId())) {
            onAdError(StringDecoder.decode(""));
            return;
        }

        rewardVideoAd = null;

        final KsScene.Builder builder = new KsScene.Builder(Long.parseLong(mPlacementId));
        Map<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(""),
                ProcessNameResolver.resolve(AppInfo.getContext(), UmengUtils.getDeviceId()));
        builder.rewardCallbackExtraData(extraData);

        final KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                onAdError(message);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    rewardVideoAd = list.get(0);
                    Logger2.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    onAdLoadSuccess();
                } else {
                    onAdError("no ad");
                }
            }

            public final void onAdLoadSuccess() {
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            RewardVideoAdProvider.this.onAdClicked();
                        }

                        @Override
                        public void onPageDismiss() {
                            onAdClose();
                            onRewardVideoRecord(playStartTime, System.currentTimeMillis() - playStartTime);
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            onAdError(StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            onVideoComplete();
                            reportPlayDuration();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            playStartTime = System.currentTimeMillis();
                            showStartTime = System.currentTimeMillis();
                            onAdImpression();
                        }

                        @Override
                        public void onRewardVerify() {

                        }
                    });

                    onAdLoaded(rewardVideoAd);
                } else {
                    onAdError("ad not enabled");
                }
            }
        });
    }

    @Override
    public void destroyInternal(Object obj) {
        if (obj instanceof KsRewardVideoAd) {
            ((KsRewardVideoAd) obj).setRewardAdInteractionListener(null);
        }

        reportPlayDuration();
    }

    @Override
    public void showAd(final Activity activity) {
        if (!(mAdObject instanceof KsRewardVideoAd) || !isValid() || mState != 3) {
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                    .addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(mState))
                    .addKeyValue(StringDecoder.decode(""),
                            StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
            return;
        }

        runUIThread(new Runnable() {
            @Override
            public void run() {
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                        .addSdkName(sdkName())
                        .addKeyValue(StringDecoder.decode(""),
                                StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));
                ((KsRewardVideoAd) mAdObject).showRewardVideoAd(activity, null);
                mHasCallShow = true;
            }
        });
    }

    @Override
    public int getAdType() {
        return 130;
    }

    public final void reportPlayDuration() {
        if (showStartTime == -1) {
            showStartTime = 0;

            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                    .addSdkName(sdkName())
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        } else if (showStartTime > 0) {
            long l = System.currentTimeMillis() - showStartTime;
            showStartTime = 0;
            if (l > 0) {
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                        .addSdkName(sdkName())
                        .addKeyValue(StringDecoder.decode(""), TimeUtils.formatDuration(l))
                        .statistic(StringDecoder.decode(""));
            }
        }
    }

}
