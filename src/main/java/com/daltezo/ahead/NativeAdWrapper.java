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
import com.money.common.sdk.R;
import com.ui.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends AbstractAd implements AdAdapter2, NativeAdData, AdLifecycle {

    public int actionType;
    public int imageWidth = 360;
    public int imageHeight = 0;
    public Activity activity;
    public View adView;
    public GMNativeAd nativeAd;
    public GMUnifiedNativeAd unifiedAd;


    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadNativeAd();
        }
    };

    public NativeAdWrapper(Activity context, int width, int height) {
        this.activity = context;
        imageWidth = width;
        imageHeight = height;
    }


    @Override
    public void destroyInternal(Object ad) {
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (mAdObject instanceof GMNativeAd) {
            ((GMNativeAd) mAdObject).destroy();
        }
        if (adView != null) {
            adView = null;
        }
        activity = null;
    }

    @Override
    public void bindMediaView(@Nullable View mediaView) {
    }

    @Override
    public void destroyMediaView(@Nullable View mediaView) {
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Override
    public float getStoreRating() {
        return 0;
    }

    @Nullable
    @Override
    public String getAdBody() {
        if (mAdObject instanceof GMNativeAd) {
            return ((GMNativeAd) mAdObject).getDescription();
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdCallToAction() {

        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd adData = (GMNativeAd) mAdObject;
            int type = adData.getInteractionType();
            if (type == 2 || type == 3) {
                return TextUtils.isEmpty(adData.getActionText()) ? StringDecoder.decode("") : adData.getActionText();
            }
            if (type == 4) {
                return TextUtils.isEmpty(adData.getActionText()) ? StringDecoder.decode("") : adData.getActionText();
            }
            if (type == 5) {
                return StringDecoder.decode("");
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdTitle() {
        if (mAdObject instanceof GMNativeAd) {
            return ((GMNativeAd) mAdObject).getTitle();
        }
        return null;
    }

    @Override
    public int getAdType() {
        return 145;
    }

    @Nullable
    @Override
    public String getCoverUrl() {
        if (mAdObject instanceof GMNativeAd) {
            GMNativeAd adData = (GMNativeAd) mAdObject;
            // image mode 5 is a video ad, which has no cover image
            if (adData.getAdImageMode() == 5) {
                return null;
            }
            if (adData.getImageList() == null || adData.getImageList().isEmpty()) {
                return adData.getImageUrl();
            }else {
                return adData.getImageList().get(0);
            }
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
    public String getIconUrl() {
        if (mAdObject instanceof GMNativeAd) {
            return ((GMNativeAd) mAdObject).getIconUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public Drawable getIconDrawable() {
        return null;
    }


    @Nullable
    @Override
    public View getMediaView() {
        if (mAdObject instanceof GMNativeAd && (((GMNativeAd) mAdObject).getAdImageMode() == 5)) {
            TTMediaView mediaView = new TTMediaView(activity);
            return mediaView;
        }
        return null;
    }

    @Override
    public View getExtraView() {
        return null;
    }

    @Override
    public View getView() {
        if (mAdObject instanceof GMNativeAd) {
            return ((GMNativeAd) mAdObject).getExpressView();
        }
        return null;
    }

    public final void loadNativeAd() {
        unifiedAd = new GMUnifiedNativeAd(activity, mPlacementId);

        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(ScreenUtils.dp2px(activity.getApplicationContext(),40),
                ScreenUtils.dp2px(activity.getApplicationContext(),13), Gravity.RIGHT | Gravity.TOP);

        GMAdSlotGDTOption.Builder gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoLayoutParams);

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize(imageWidth, imageHeight)
                .setAdCount(1).build();
        unifiedAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    nativeAd = ads.get(0);
                    NativeAdWrapper.this.onAdLoaded(nativeAd);
                } else {
                    onAdError("no ad");
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                if (adError != null) {
                    onAdError(adError.message);
                }
            }
        });
    }


    @Override
    public void loadInternal() {
        if (!AdConfigManager.getInstance().isEnabled()) {
            onAdError(StringDecoder.decode(""));
            return;
        }

        // the ad config has to be loaded before an ad can be requested
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public boolean isExpressAd2() {
        if (mAdObject instanceof GMNativeAd) {
            return ((GMNativeAd) mAdObject).isExpressAd();
        }
        return false;
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getRequestId() {
        if (nativeAd != null && nativeAd.getShowEcpm() != null) {
            return nativeAd.getShowEcpm().getRequestId();
        }
        return null;
    }

    @Override
    public void registerViewForInteractionInternal(View cointaninerView, View clickView, List<View> clickViews) {
        super.registerViewForInteractionInternal(cointaninerView, clickView, clickViews);

        if (mAdObject instanceof GMNativeAd && !((GMNativeAd) mAdObject).isExpressAd()) {

            GMNativeAd adData = (GMNativeAd) mAdObject;

            List<View> clickViewList = new ArrayList();
            clickViewList.add(clickView);
            clickViewList.addAll(clickViews);

            List<View> creativeViewList = new ArrayList();
            creativeViewList.add(clickView);
            creativeViewList.addAll(clickViews);

            GMViewBinder.Builder builder;

            if (cointaninerView instanceof NativeAdView) {
                NativeAdView adView = (NativeAdView) cointaninerView;

                builder = new GMViewBinder.Builder(adView.getLayoutId());

                if (adView.getAdTitleView() != null) {
                    builder.titleId(adView.getAdTitleView().getId());
                }
                if (adView.getAdDetailView() != null) {
                    builder.descriptionTextId(adView.getAdDetailView().getId());
                }
                if (adView.getAdCoverImageView() != null) {
                    builder.mainImageId(adView.getAdCoverImageView().getId());
                }
                if (adView.getAdMediaView() != null) {
                    builder.mediaViewIdId(adView.getAdMediaView().getId());
                }
                if (adView.getAdActionView() != null) {
                    builder.callToActionId(adView.getAdActionView().getId());
                }
                if (adView.getAdChoicesContainerFrameLayout() != null) {
                    builder.logoLayoutId(adView.getAdChoicesContainerFrameLayout().getId());
                }
                if (adView.getAdIconImageView() != null) {
                    builder.iconImageId(adView.getAdIconImageView().getId());
                }

            } else {
                builder = new GMViewBinder.Builder(R.layout.commercialize_ad_style_2)
                        .titleId(R.id.ad_tv_title)
                        .descriptionTextId(R.id.ad_tv_desc)
                        .callToActionId(R.id.ad_btn_download)
                        .logoLayoutId(R.id.ad_fl_choices_container)
                        .iconImageId(R.id.ad_iv_icon);
            }

            adData.registerView((ViewGroup) cointaninerView, clickViewList, creativeViewList, builder.build());
        }
    }

    public void bindDislike(View contentView, final View dislikebutton) {
        if (mAdObject instanceof GMNativeAd) {
            if (contentView == null) {
                return;
            }
            adView = contentView;
            GMNativeAd adData = (GMNativeAd) mAdObject;

            if (!adData.hasDislike()) {
                if (dislikebutton != null) {
                    dislikebutton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dislikebutton, View.GONE);
                }
                return;
            }

            final GMAdDislike dislikeDialog = adData.getDislikeDialog(activity);

            if (dislikeDialog != null) {
                dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }

                    @Override
                    public void onShow() {
                    }

                });
            }

            if (dislikebutton != null) {
                dislikebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (dislikeDialog != null) {
                            dislikeDialog.showDislikeDialog();
                        }
                    }
                });
            }
        }
    }


}
