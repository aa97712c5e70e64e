package com.daltezo.ahead;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ui.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdProvider extends AbstractAd implements NativeAdData, AdLifecycle{

    public GMUnifiedNativeAd unifiedNativeAd;
    public Activity activity;
    public GMNativeAd nativeAd;
    public int actionType;
    public int imageWidth = 600;
    public int imageHeight = 300;
    public NativeAdProvider(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void destroyInternal(Object object) {

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (mAdObject instanceof GMNativeAd) {
            ((GMNativeAd) mAdObject).destroy();

        }
        this.activity = null;
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    public void setupDislike(View container,View dislike) {
        if (mAdObject instanceof GMNativeAd && container != null) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            if (ad.hasDislike()) {
                GMAdDislike dislikeDialog = ad.getDislikeDialog(activity);
                if (dislikeDialog != null) {
                    dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                        @Override
                        public void onSelected(int position, String value) {}

                        @Override
                        public void onCancel() {}

                        @Override
                        public void onRefuse() {}

                        @Override
                        public void onShow() {}

                    });
                }
                if (dislike != null) {
                    dislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
         VdsAgent.onClick(this, view);
                            if (dislikeDialog != null) {
                                dislikeDialog.showDislikeDialog();
                            }
                        }
                    });
                }
            } else {
                if (dislike != null) {
                    dislike.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dislike, View.GONE);
                                 }
            }
        }
    }


    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // 配置加载完成后加载广告
            loadAd();
        }

    };
    public final void loadAd() {
        unifiedNativeAd = new GMUnifiedNativeAd(activity, mPlacementId);
        FrameLayout.LayoutParams customLogoLayoutParams =
                new FrameLayout.LayoutParams(ScreenUtils.dp2px(activity.getApplicationContext(), 40f),
                        ScreenUtils.dp2px(activity.getApplicationContext(), 13f), Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(customLogoLayoutParams);
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度广告的扩展参数
                .setGMAdSlotGDTOption(gdtOptionBuilder.build()) // 优量汇的扩展参数
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()) // admob广告的扩展参数
                .setAdStyleType(2)  // 广告样式类型
                .setImageAdSize(imageWidth,imageHeight) // 期望图片大小
                .setAdCount(1) // 请求广告数量
                .build();
        unifiedNativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {

            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                if (list != null && !list.isEmpty()) {
                    nativeAd = list.get(0);
                    mAdObject = nativeAd;
                    NativeAdProvider.this.onAdLoaded(mAdObject);
                } else {
                    onAdError(StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                onAdError(StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message);
            }

        });
    }

    @Override
    public void loadInternal() {
        if (!AdConfigManager.getInstance().isEnabled()) {
            onAdError(StringDecoder.decode(""));
            return;
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            // 广告配置已加载，则可以直接开始加载广告
            loadAd();
        } else {
            // 注册配置加载监听
            GMMediationAdSdk.registerConfigCallback(configCallback);

        }

    }

    @Override
    public View getMediaView() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            // 图片模式5使用媒体视图展示
            if (ad.getAdImageMode() == 5) {
                TTMediaView mediaView = new TTMediaView(activity);
             return mediaView;
            }
        }
        return null;
    }


    @Override
    public void destroyMediaView(@Nullable View mediaView) {


    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Nullable
    @Override
    public String getAdBody() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            return ad.getDescription();
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdCallToAction() {
        if (this.mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            int interactionType = ad.getInteractionType();
            if (interactionType == 2 || interactionType == 3) {
                return TextUtils.isEmpty(ad.getActionText()) ? StringDecoder.decode("") : ad.getActionText();
            } else if (interactionType == 4) {
                return  TextUtils.isEmpty(ad.getActionText()) ? StringDecoder.decode("") : ad.getActionText();
            } else if (interactionType == 5) {
                return  StringDecoder.decode("");
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdTitle() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            return ad.getTitle();
        }
        return null;
    }

    @Override
    public float getStoreRating() {
        return 0;
    }

    @Override
    public int getAdType() {
        return 142;
    }

    @Nullable
    @Override
    public String getCoverUrl() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            // 图片模式5使用媒体视图，无封面图
            if (ad.getAdImageMode() != 5) {
                if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
                    return ad.getImageUrl();
                } else {
                    return ad.getImageList().get(0);
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;
            return ad.getIconUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public Drawable getCoverDrawable() {
        return null;
    }

    @Nullable
    @Override
    public Drawable getIconDrawable() {
        return null;
    }

    @Override
    public void unregisterViewForInteractionInternal(Object object) {
        super.unregisterViewForInteractionInternal(object);

    }

    @Override
    public void registerViewForInteractionInternal(View container,
                                                      View coverImageView,
                                                      List<View> clickViews) {
        super.registerViewForInteractionInternal(container,coverImageView,clickViews);
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd ad = (GMNativeAd) mAdObject;

            List<View> allClickViews = new ArrayList<>();
            allClickViews.add(coverImageView);
            allClickViews.addAll(clickViews);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(coverImageView);
            creativeViews.addAll(clickViews);
            GMViewBinder.Builder binder;
            if (container instanceof NativeAdView) {
                NativeAdView adContainer = (NativeAdView) container;
                binder = new GMViewBinder.Builder(adContainer.getLayoutId());
                if (adContainer.getAdTitleView() != null) {
                    binder.titleId(adContainer.getAdTitleView().getId());
                }
                if (adContainer.getAdDetailView() != null) {
                    binder.descriptionTextId(adContainer.getAdDetailView().getId());
                }
                if (adContainer.getAdCoverImageView() != null) {
                    binder.mainImageId(adContainer.getAdCoverImageView().getId());
                }
                if (adContainer.getAdMediaView() != null) {
                    binder.mediaViewIdId(adContainer.getAdMediaView().getId());
                }
                if (adContainer.getAdActionView() != null) {
                    binder.callToActionId(adContainer.getAdActionView().getId());
                }
                if (adContainer.getAdChoicesContainerFrameLayout() != null) {
                    binder.logoLayoutId(adContainer.getAdChoicesContainerFrameLayout().getId());
                }
                if (adContainer.getAdIconImageView() != null) {
                    binder.iconImageId(adContainer.getAdIconImageView().getId());
                }
            } else {
                binder = new GMViewBinder.Builder(com.money.common.sdk.R.layout.commercialize_ad_style_2)
                        .titleId(com.money.common.sdk.R.id.ad_tv_title)
                        .descriptionTextId(com.money.common.sdk.R.id.ad_tv_desc)
                        .callToActionId(com.money.common.sdk.R.id.ad_btn_download)
                        .logoLayoutId(com.money.common.sdk.R.id.ad_fl_choices_container)
                        .iconImageId(com.money.common.sdk.R.id.ad_iv_icon);
            }
            GMViewBinder adAppViewBinder = binder.build();
            // 注册可交互view
            ad.registerView((ViewGroup) container, allClickViews, creativeViews, adAppViewBinder);
        }

    }

    @Override
    public String getRequestId() {
        if (nativeAd != null) {
            if (nativeAd.getShowEcpm() != null) {
                return nativeAd.getShowEcpm().getRequestId();
            }
        }
        return null;
    }

    @Override
    public void releaseView(@Nullable View view) {

    }
}
