package com.daltezo.ahead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.AdWebViewActivity;
import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.money.common.ad.baidu.BaiduKeyedAd;
import com.money.common.ad.baidu.BaiduPrimaryAd;
import com.money.common.ad.baidu.BaiduSecondaryAd;
import com.money.common.ad.baidu.BaiduSecondaryUnit;
import com.money.common.ad.baidu.BaiduSizedAd;
import com.money.common.ad.baidu.BaiduTertiaryAd;
import com.money.common.ad.exchange.ExchangeKeyedAd;
import com.money.common.ad.exchange.ExchangePrimaryAd;
import com.money.common.ad.network.NetworkSizedAd;
import com.money.common.ad.network.NetworkTertiaryAd;
import com.money.common.ad.partner.PartnerSecondaryAd;
import com.money.common.ad.partner.PartnerSecondaryUnit;
import com.money.common.ad.partner.PartnerSizedAd;
import com.money.common.ad.partner.PartnerTertiaryAd;
import com.money.common.util.SceneStatistics;
import com.qq.e.ads.ADActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ui.AdProxyActivity;
import com.ui.AdRpActivity;
import com.ui.AdSpActivity;
import com.ui.AdTpActivity;
import com.ui.InterstitialAdActivity;
import com.ui.AdpActivity;
import com.ui.AppContextActivity;
import com.ui.LpActivity;
import com.ui.LspActivity;
import com.ui.LsspActivity;
import com.ui.PfpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdLoaderManager {
    public static AdLoaderManager instance;

    static {
        StringDecoder.decode("");
    }

    public static class AdLoader {
        public String placementId;
        public int adType = -1;
        public String cacheKey;
        public String slotId = "";
        public String sceneName = "";
        public SceneStatistics.AdStatisticBuilder statisticBuilder;
        public AdEventListener listener;
        public List<String> vendorIds;
        public boolean forceLoad = false;
        public boolean enabled = true;

        public Map<String, AbstractAd> adMap = new HashMap<>(12);

        public int state = 0;

        public Map<String, AbstractAd> getAdMap() {
            return adMap;
        }

        public AdLoader setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public String getPlacementIdValue() {
            return this.cacheKey;
        }

        public AdLoader setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdLoader setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public AdLoader setSceneName(String scene) {
            this.sceneName = scene;
            return this;
        }

        public AdLoader setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdLoader setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
            this.statisticBuilder = statisticBuilder;
            return this;
        }

        public AdLoader setListener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader addPrimarySource(Context context, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            PrimarySource primarySource = new PrimarySource(activity);
            primarySource.setIsInnerAd(isInnerAd);
            adMap.put(primarySource.sdkName(), primarySource);
            return this;
        }

        public AdLoader addPrimaryUnit(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                PrimaryUnit primaryUnit = new PrimaryUnit(activity);
                primaryUnit.setIsInnerAd(isInnerAd);
                adMap.put(primaryUnit.sdkName(), primaryUnit);
            }
            return this;
        }
        public AdLoader addTertiaryAd(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TertiaryAd tertiaryAd = new TertiaryAd(activity);
                tertiaryAd.setIsInnerAd(isInnerAd);
                adMap.put(tertiaryAd.sdkName(), tertiaryAd);
            }
            return this;
        }

        public AdLoader addKeyedAd(Context context, String placementId, int adType, boolean isInnerAd) {
            KeyedAd keyedAd = new KeyedAd(context, placementId, adType);
            keyedAd.setIsInnerAd(isInnerAd);
            adMap.put(keyedAd.sdkName(), keyedAd);
            return this;
        }

        public AdLoader addRewardVideoAd(Context context, String placementId, int adType, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                RewardVideoAd rewardVideoAd = new RewardVideoAd(activity, placementId, adType);
                rewardVideoAd.setIsInnerAd(isInnerAd);
                adMap.put(rewardVideoAd.sdkName(), rewardVideoAd);
            }
            return this;
        }

        public AdLoader addPartnerTertiaryAd(Context context, boolean isInnerAd) {
            PartnerTertiaryAd partnerTertiaryAd = new PartnerTertiaryAd(context);
            partnerTertiaryAd.setIsInnerAd(isInnerAd);
            adMap.put(partnerTertiaryAd.sdkName(), partnerTertiaryAd);
            return this;
        }

        public AdLoader addNetworkTertiaryAd(Context context, boolean isInnerAd) {
            NetworkTertiaryAd networkTertiaryAd = new NetworkTertiaryAd(context);
            networkTertiaryAd.setIsInnerAd(isInnerAd);
            adMap.put(networkTertiaryAd.sdkName(), networkTertiaryAd);
            return this;
        }

        public AdLoader addPartnerSizedAd(Context context, boolean isInnerAd) {
            PartnerSizedAd partnerSizedAd = new PartnerSizedAd(context);
            partnerSizedAd.setIsInnerAd(isInnerAd);
            adMap.put(partnerSizedAd.sdkName(), partnerSizedAd);
            return this;
        }

        public AdLoader addNetworkSizedAd(Context context, boolean isInnerAd) {
            NetworkSizedAd networkSizedAd = new NetworkSizedAd(context);
            networkSizedAd.setIsInnerAd(isInnerAd);
            adMap.put(networkSizedAd.sdkName(), networkSizedAd);
            return this;
        }

        public AdLoader addExchangeKeyedAd(Context context, boolean isInnerAd) {
            ExchangeKeyedAd exchangeKeyedAd = new ExchangeKeyedAd(context);
            exchangeKeyedAd.setIsInnerAd(isInnerAd);
            adMap.put(exchangeKeyedAd.sdkName(), exchangeKeyedAd);
            return this;
        }

        public AdLoader addExchangePrimaryAd(Context context, boolean isInnerAd) {
            ExchangePrimaryAd exchangePrimaryAd = new ExchangePrimaryAd(context);
            exchangePrimaryAd.setIsInnerAd(isInnerAd);
            adMap.put(exchangePrimaryAd.sdkName(), exchangePrimaryAd);
            return this;
        }

        public AdLoader addPartnerSecondaryAd(Context context, boolean isInnerAd) {
            PartnerSecondaryAd partnerSecondaryAd = new PartnerSecondaryAd(context);
            partnerSecondaryAd.setIsInnerAd(isInnerAd);
            adMap.put(partnerSecondaryAd.sdkName(), partnerSecondaryAd);
            return this;
        }

        public AdLoader addGroMoreInterstitial(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                GroMoreInterstitial groMoreInterstitial = new GroMoreInterstitial(activity);
                groMoreInterstitial.setIsInnerAd(isInnerAd);
                adMap.put(groMoreInterstitial.sdkName(), groMoreInterstitial);
            }
            return this;
        }

        public AdLoader addScaledSizedAd(Context context, int widthPercent, int height, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                int width = (int) (widthPercent * ScreenUtils.getDensity(context));
                NativeAdWrapper scaledSizedAd = new NativeAdWrapper(activity, width, height);
                scaledSizedAd.setIsInnerAd(isInnerAd);
                adMap.put(scaledSizedAd.sdkName(), scaledSizedAd);
            }
            return this;
        }

        public AdLoader addPartnerSecondaryUnit(Context context, boolean isInnerAd) {
            PartnerSecondaryUnit partnerSecondaryUnit = new PartnerSecondaryUnit(context);
            partnerSecondaryUnit.setIsInnerAd(isInnerAd);
            adMap.put(partnerSecondaryUnit.sdkName(), partnerSecondaryUnit);
            return this;
        }

        public AdLoader addSecondaryAd(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                SecondaryAd secondaryAd = new SecondaryAd(activity);
                secondaryAd.setIsInnerAd(isInnerAd);
                adMap.put(secondaryAd.sdkName(), secondaryAd);
            }
            return this;
        }

        public AdLoader addPrimaryAd(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                NativeAdProvider primaryAd = new NativeAdProvider(activity);
                primaryAd.setIsInnerAd(isInnerAd);
                adMap.put(primaryAd.sdkName(), primaryAd);
            }
            return this;
        }

        public AdLoader addBaiduSecondaryAd(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                BaiduSecondaryAd baiduSecondaryAd = new BaiduSecondaryAd(activity);
                baiduSecondaryAd.setIsInnerAd(isInnerAd);
                adMap.put(baiduSecondaryAd.sdkName(), baiduSecondaryAd);
            }
            return this;
        }

        public AdLoader addSecondaryUnit(Context context, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            SecondaryUnit secondaryUnit = new SecondaryUnit(activity);
            secondaryUnit.setIsInnerAd(isInnerAd);
            adMap.put(secondaryUnit.sdkName(), secondaryUnit);
            return this;
        }
        public AdLoader addTencentInterstitial(Context context, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            TencentInterstitial tencentInterstitial = new TencentInterstitial(activity);
            tencentInterstitial.setIsInnerAd(isInnerAd);
            adMap.put(tencentInterstitial.sdkName(), tencentInterstitial);
            return this;
        }

        public AdLoader addKeyedUnit(Context context, boolean isInnerAd) {
            RewardVideoAdProvider keyedUnit = new RewardVideoAdProvider();
            keyedUnit.setIsInnerAd(isInnerAd);
            adMap.put(keyedUnit.sdkName(), keyedUnit);
            return this;
        }

        public AdLoader addTertiaryUnit(Context context, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            TertiaryUnit tertiaryUnit = new TertiaryUnit(activity);
            tertiaryUnit.setIsInnerAd(isInnerAd);
            adMap.put(tertiaryUnit.sdkName(), tertiaryUnit);
            return this;
        }

        public AdLoader addSizedUnit(Context context, int adType, int offsetX, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                SizedUnit sizedUnit = new SizedUnit(activity, adType, offsetX);
                sizedUnit.setIsInnerAd(isInnerAd);
                adMap.put(sizedUnit.sdkName(), sizedUnit);
            }
            return this;
        }

        public AdLoader addTypedSource(Context context, int adType, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedSource typedSource = new TypedSource(activity, adType);
                typedSource.setIsInnerAd(isInnerAd);
                adMap.put(typedSource.sdkName(), typedSource);
            }
            return this;
        }

        public AdLoader addSizedSource(Context context, int adType, int offsetX, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            SizedSource sizedSource = new SizedSource(activity, adType, offsetX);
            sizedSource.setIsInnerAd(isInnerAd);
            adMap.put(sizedSource.sdkName(), sizedSource);
            return this;
        }
        public AdLoader addBaiduKeyedAd(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                BaiduKeyedAd baiduKeyedAd = new BaiduKeyedAd(activity);
                baiduKeyedAd.setIsInnerAd(isInnerAd);
                adMap.put(baiduKeyedAd.sdkName(), baiduKeyedAd);
            }
            return this;
        }
        public AdLoader addSizedAd(Context context, int adType, int offsetX, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                SizedAd sizedAd = new SizedAd(activity, adType, offsetX);
                sizedAd.setIsInnerAd(isInnerAd);
                adMap.put(sizedAd.sdkName(), sizedAd);
            }
            return this;
        }

        public AdLoader addTypedSourceDefault(Context context, int adType) {
            addTypedSource(context, adType, true);
            return this;
        }
        public AdLoader addBaiduPrimaryAd(Context context, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            BaiduPrimaryAd baiduPrimaryAd = new BaiduPrimaryAd(activity);
            baiduPrimaryAd.setIsInnerAd(isInnerAd);
            adMap.put(baiduPrimaryAd.sdkName(), baiduPrimaryAd);
            return this;
        }
        public AdLoader addTypedSlot(Context context, int adType, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedSlot typedSlot = new TypedSlot(activity, adType);
                typedSlot.setIsInnerAd(isInnerAd);
                adMap.put(typedSlot.sdkName(), typedSlot);
            }
            return this;
        }
        public AdLoader addSecondarySource(boolean isInnerAd) {
            SecondarySource secondarySource = new SecondarySource();
            secondarySource.setIsInnerAd(isInnerAd);
            adMap.put(secondarySource.sdkName(), secondarySource);
            return this;
        }
        public AdLoader addTypedUnit(Context context, int adType, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedUnit typedUnit = new TypedUnit(activity, adType);
                typedUnit.setIsInnerAd(isInnerAd);
                adMap.put(typedUnit.sdkName(), typedUnit);
            }
            return this;
        }

        public AdLoader addTypedAd(Context context, int adType, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedAd typedAd = new TypedAd(activity, adType);
                typedAd.setIsInnerAd(isInnerAd);
                adMap.put(typedAd.sdkName(), typedAd);
            }
            return this;
        }

        public AdLoader addBaiduTertiaryAd(Context context, boolean isInnerAd) {
            BaiduTertiaryAd baiduTertiaryAd = new BaiduTertiaryAd(context);
            baiduTertiaryAd.setIsInnerAd(isInnerAd);
            adMap.put(baiduTertiaryAd.sdkName(), baiduTertiaryAd);
            return this;
        }

        public AdLoader addBaiduSizedAd(Context context, boolean isInnerAd) {
            Activity activity = context instanceof Activity ? (Activity) context : AppContextActivity.getTopActivity();
            BaiduSizedAd baiduSizedAd = new BaiduSizedAd(activity);
            baiduSizedAd.setIsInnerAd(isInnerAd);
            adMap.put(baiduSizedAd.sdkName(), baiduSizedAd);
            return this;
        }

        public AdLoader addBaiduSecondaryUnit(Context context, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                BaiduSecondaryUnit baiduSecondaryUnit = new BaiduSecondaryUnit(activity);
                baiduSecondaryUnit.setIsInnerAd(isInnerAd);
                adMap.put(baiduSecondaryUnit.sdkName(), baiduSecondaryUnit);
            }
            return this;
        }

        public AdLoader addAdsForType(Context context, int adType) {
            return addAllTypedAds(context, adType, true);
        }

        public AdLoader addDefaultAds(Context context) {
            return addTertiaryAds(context, true);
        }

        public AdLoader addAllTypedAds(Context context, int adType, boolean isInnerAd) {
            addTypedAd(context, adType, isInnerAd);
            addTypedUnit(context, adType, isInnerAd);
            addTypedSource(context, adType, isInnerAd);
            addTypedSlot(context, adType, isInnerAd);
            return this;
        }

        public AdLoader addSecondaryAds(Context context, boolean isInnerAd) {
            addPartnerSecondaryAd(context, isInnerAd);
            addGroMoreInterstitial(context, isInnerAd);
            addPartnerSecondaryUnit(context, isInnerAd);
            addSecondaryAd(context, isInnerAd);
            addSecondaryUnit(context, isInnerAd);
            addTencentInterstitial(context, isInnerAd);
            addSecondarySource(isInnerAd);
            addBaiduSecondaryAd(context, isInnerAd);
            addBaiduSecondaryUnit(context, isInnerAd);
            return this;
        }

        public AdLoader addTertiaryAds(Context context, boolean isInnerAd) {
            addPartnerTertiaryAd(context, isInnerAd);
            addTertiaryAd(context, isInnerAd);
            addTertiaryUnit(context, isInnerAd);
            addNetworkTertiaryAd(context, isInnerAd);
            addBaiduTertiaryAd(context, isInnerAd);
            return this;
        }

        public AdLoader addAllDimensionAdsFlag(Context context, int adType, int offsetX, boolean isInnerAd) {
            addSizedAd(context, adType, offsetX, isInnerAd);
            addSizedUnit(context, adType, offsetX, isInnerAd);
            addSizedSource(context, adType, offsetX, isInnerAd);
            addPartnerSizedAd(context, isInnerAd);
            addNetworkSizedAd(context, isInnerAd);
            addScaledSizedAd(context, adType, offsetX, isInnerAd);
            addBaiduSizedAd(context, isInnerAd);
            return this;
        }

        public AdLoader addAdsByDimensions(Context context, int adType, int offsetX) {
            return addAllDimensionAdsFlag(context, adType, offsetX, true);
        }

        public AdLoader addPrimaryAds(Context context, boolean isInnerAd) {
            addPrimaryAd(context, isInnerAd);
            addPrimaryUnit(context, isInnerAd);
            addExchangePrimaryAd(context, isInnerAd);
            addPrimarySource(context, isInnerAd);
            addBaiduPrimaryAd(context, isInnerAd);
            return this;
        }

        public AdLoader addAllAds(Context context) {
            return addPrimaryAds(context, true);
        }

        public AdLoader addKeyedAds(Context context, int adType, int offsetX, int offsetY, boolean isInnerAd) {
            addKeyedAd(context, StringDecoder.decode(""), adType, isInnerAd);
            addRewardVideoAd(context, StringDecoder.decode(""), adType, isInnerAd);
            addExchangeKeyedAd(context, isInnerAd);
            addKeyedUnit(context, isInnerAd);
            addBaiduKeyedAd(context, isInnerAd);
            return this;
        }

        public AdLoader addSizedAdsWithDefault(Context context, int adType, int offsetX, int offsetY) {
            addSizedTypedAd(context, adType, offsetX, offsetY, true);
            return this;
        }

        public AdLoader addSizedAds(Context context, int adType, int offsetX, int offsetY) {
            return addKeyedAds(context, adType, offsetX, offsetY, true);
        }

        public AdLoader addSizedTypedAd(Context context, int adType, int offsetX, int offsetY, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedAd typedAd = new TypedAd(activity, adType, offsetX, offsetY);
                typedAd.setIsInnerAd(isInnerAd);
                adMap.put(typedAd.sdkName(), typedAd);
            }
            return this;
        }

        public AdLoader addSizedTypedSlot(Context context, int adType, int widthPercent, int heightPercent, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedSlot typedSlot = new TypedSlot(activity, adType, widthPercent, heightPercent);
                typedSlot.setIsInnerAd(isInnerAd);
                adMap.put(typedSlot.sdkName(), typedSlot);
            }
            return this;
        }

        public AdLoader addSizedTypedUnit(Context context, int adType, int widthPercent, int heightPercent, boolean isInnerAd) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TypedUnit typedUnit = new TypedUnit(activity, adType, widthPercent, heightPercent);
                typedUnit.setIsInnerAd(isInnerAd);
                adMap.put(typedUnit.sdkName(), typedUnit);
            }
            return this;
        }

        public AdLoader addAdsBySize(Context context, int adType, int widthPercent, int heightPercent) {
            return addAdsBySizeAndFlag(context, adType, widthPercent, heightPercent, true);
        }

        public AdLoader addAdsBySizeAndFlag(Context context, int adType, int widthPercent, int heightPercent, boolean isInnerAd) {
            addSizedTypedAd(context, adType, widthPercent, heightPercent, isInnerAd);
            addSizedTypedUnit(context, adType, widthPercent, heightPercent, isInnerAd);
            addTypedSource(context, adType, isInnerAd);
            return addSizedTypedSlot(context, adType, widthPercent, heightPercent, isInnerAd);
        }

        public AdLoader addDefaultWithFlag(Context context) {
            return addSecondaryAds(context, true);
        }

        public void loadWithPlacement(@NonNull Context context) {
            loadAd(context, placementId);
        }

        public void loadAd(@NonNull Context context, @NonNull String unitId) {
            if (TextUtils.isEmpty(unitId)) {
                if (DebugConfig.isDebug()) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                AdEventListener listener = this.listener;
                if (listener != null) {
                    listener.onAdFailed(null, StringDecoder.decode(""));
                }
                return;
            }
            this.state = 1;
            this.placementId = unitId;
            this.cacheKey = buildCacheKey();

            final AdEventListener listener1 = new AdEventListener() {
                @Override
                public void onAdShow(AdAdapter adapter) {
                    state = 3;
                    EventReporter.getInstance().reportShow(adType, placementId, sceneName, slotId);
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onAdShow(adapter);
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(AdAdapter adapter, String message) {
                    state = 2;
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onAdFailed(adapter, message);
                    }
                    bindAdRequest(getInstance(), cacheKey, null);
                }

                @Override
                public void onAdExposure(AdAdapter adapter) {
                    if (AdLoader.this.listener != null && AdLoader.this.listener instanceof AdLoadListenerAdapter) {
                        ((AdLoadListenerAdapter) AdLoader.this.listener).onAdExposure(adapter);
                    }
                }

                @Override
                public void onAdClose(AdAdapter adapter) {
                    if (AdLoader.this.listener != null && AdLoader.this.listener instanceof AdLoadListenerAdapter) {
                        ((AdLoadListenerAdapter) AdLoader.this.listener).onAdClose(adapter);
                    }
                    for(AdCloseListenerRegistry.AdCloseListener listener : AdCloseListenerRegistry.listeners) {
                        listener.onAdClose(sceneName);
                    }
                    Object o = adapter instanceof AdWrapper ? ((AdWrapper) adapter).getLoadedAd() : adapter;
                    if (o instanceof ReleaseOnCloseAd || o instanceof AdInterstitialProvider) {
                        getInstance().releaseAd(cacheKey);
                        ReceiverRegistry.getInstance().setActiveKey(null);
                    }
                    state = 5;
                }

                @Override
                public void onAdClick(AdAdapter adapter) {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onAdClick(adapter);
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 4;
                }

                @Override
                public void onAdSkip() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onAdSkip();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 8;
                }

                @Override
                public void onVideoError() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onVideoError();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 10;
                }

                @Override
                public void onAdRequested() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onAdRequested();
                    }
                }

                @Override
                public void onRewardVerify() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onRewardVerify();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 12;
                }

                @Override
                public void onAdLoaded(AdAdapter adapter) {
                    if (enabled) {
                        getInstance().putAd(cacheKey, adapter);
                    }
                    state = 2;

                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onAdLoaded(adapter);
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                }

                @Override
                public void onVideoComplete() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onVideoComplete();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 6;
                }

                @Override
                public void onRenderSuccess() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onRenderSuccess();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onVideoComplete();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 7;
                }

                @Override
                public void onVideoStart() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onVideoStart();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 9;
                }

                @Override
                public void onVideoPause() {
                    if (AdLoader.this.listener != null) {
                        AdLoader.this.listener.onVideoPause();
                    }
                    logEvent(placementId, StringDecoder.decode(""));
                    state = 11;
                }
            };
            if (!forceLoad) {
                Object adObj = getInstance().getCachedAd(cacheKey);
                if (adObj != null) {
                    // reuse a cached ad that is still valid and not yet shown
                    if (adObj instanceof AbstractAd) {
                        AbstractAd ad = (AbstractAd) adObj;
                        boolean valid = ad.isValid() && !ad.hasBeenShown();
                        if (valid) {
                            ad.resetAdListener(listener1);
                            state = 2;
                            if (this.listener != null) {
                                this.listener.onAdLoaded(ad);
                                return;
                            }
                        }
                    }
                    getInstance().destroyAd(cacheKey, false);
                }
            }

            AdWrapper wrapper = new AdWrapper(AppInfo.getContext(), unitId);
            AbstractAd[] ads;
            if (adMap.size() > 0) {
                ads = adMap.values().toArray(new AbstractAd[0]);
                for (AbstractAd ad : ads) {
                    ad.setAdListener(wrapper);
                    ad.setSceneName(sceneName);
                    ad.setBatUnitId(unitId);
                    ad.setStatisticBuilder(statisticBuilder);
                    ad.setCacheKey(cacheKey);
                }
                wrapper.setAds(ads);
            }

            wrapper.setAdListener(listener1);
            wrapper.setStatisticBuilder(statisticBuilder);
            wrapper.setSceneName(sceneName);
            if (vendorIds == null) {
                wrapper.load();
            } else {
                wrapper.loadInOrder(vendorIds);
            }
            logEvent(placementId, StringDecoder.decode(""));
        }

        public boolean isLoading() {
            return state == 1;
        }

        public String buildCacheKey() {
            String key = String.format(Locale.ENGLISH, StringDecoder.decode(""),
                    sceneName, placementId, adType);
            if (!TextUtils.isEmpty(slotId)) {
                key += StringDecoder.decode("") + slotId;
            }
            return key;
        }
    }

    public AdCache cache = new AdCache();

    public static AdLoaderManager getInstance() {
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                if (instance == null) {
                    instance = new AdLoaderManager();
                }
            }
        }
        return instance;
    }

    public AdLoader newRequest() {
        return new AdLoader();
    }

    public String registerRequest(Context context, AdLoader request) {
        request.loadWithPlacement(context);
        String key = request.getPlacementIdValue();
        bindGroup(key, request);
        return key;
    }

    /**
     * Shows the request's ad over the activity when one is cached and still valid, else loads it
     * (as registerRequest does) for a later call to show.
     */
    public String showAd(Activity activity, AdLoader request) {
        String key = request.buildCacheKey();
        if (validateAd(key, request.statisticBuilder)) {
            AdLaunchBuilder builder = new AdLaunchBuilder(activity, InterstitialAdActivity.class);
            builder.setAdKey(key);
            builder.setAdUnitId(request.placementId);
            builder.setSceneKey(request.sceneName);
            builder.setStatisticBuilder(request.statisticBuilder);
            builder.setAdObject(getCachedAd(key));
            builder.launch();
            return key;
        }
        return registerRequest(activity, request);
    }

    public void putAd(@NonNull String cacheKey, @NonNull Object adAdapter) {
        if (TextUtils.isEmpty(cacheKey) || adAdapter == null) {
            return;
        }

        Object ads = cache.remove(cacheKey);
        if (ads != null && ads != adAdapter) {
            destroyCachedAd(ads);
        }
        cache.put(cacheKey, adAdapter);
    }

    public Object getCachedAd(@NonNull String cacheKey) {
        return TextUtils.isEmpty(cacheKey) ? null : cache.get(cacheKey);
    }

    public AdLoader getAdGroup(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        cacheKey = cacheKeyOf(cacheKey);
        Object obj = cache.get(cacheKey);
        return obj instanceof AdLoader ? (AdLoader) obj : null;
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilderOf(String cacheKey) {
        Object obj = getCachedAd(cacheKey);
        return obj instanceof AbstractAd ? ((AbstractAd) obj).getStatisticBuilder()
                : obj instanceof BaseAdUnit ? ((BaseAdUnit) obj).getStatisticBuilder() : null;
    }

    public int getAdTypeOf(@NonNull String cacheKey) {
        return TextUtils.isEmpty(cacheKey) ? 0 : getAdType(cache.get(cacheKey));
    }

    public static String getAdTypeName(@NonNull Object adObject) {
        String name = StringDecoder.decode("");
        if (adObject instanceof AbstractAd) {
            name = ((AbstractAd) adObject).sdkName();
        } else {
            switch (getAdType(adObject)) {
                case 100:
                    name = StringDecoder.decode("");
                    break;
                case 101:
                    name = StringDecoder.decode("");
                    break;
                case 102:
                    name = StringDecoder.decode("");
                    break;
                case 103:
                    name = StringDecoder.decode("");
                    break;
                case 104:
                    name = StringDecoder.decode("");
                    break;
                case 105:
                    name = StringDecoder.decode("");
                    break;
                case 106:
                    name = StringDecoder.decode("");
                    break;
                case 107:
                    name = StringDecoder.decode("");
                    break;
                case 110:
                    name = StringDecoder.decode("");
                    break;
                case 111:
                    name = StringDecoder.decode("");
                    break;
                case 112:
                    name = StringDecoder.decode("");
                    break;
                case 113:
                    name = StringDecoder.decode("");
                    break;
                case 114:
                    name = StringDecoder.decode("");
                    break;
                case 115:
                    name = StringDecoder.decode("");
                    break;
                case 116:
                    name = StringDecoder.decode("");
                    break;
                case 130:
                    name = StringDecoder.decode("");
                    break;
                case 131:
                    name = StringDecoder.decode("");
                    break;
                case 132:
                    name = StringDecoder.decode("");
                    break;
                case 133:
                    name = StringDecoder.decode("");
                    break;
                case 134:
                    name = StringDecoder.decode("");
                    break;
                case 135:
                    name = StringDecoder.decode("");
                    break;
                case 140:
                    name = StringDecoder.decode("");
                    break;
                case 141:
                    name = StringDecoder.decode("");
                    break;
                case 142:
                    name = StringDecoder.decode("");
                    break;
                case 143:
                    name = StringDecoder.decode("");
                    break;
                case 144:
                    name = StringDecoder.decode("");
                    break;
                case 145:
                    name = StringDecoder.decode("");
                    break;
                case 146:
                    name = StringDecoder.decode("");
                    break;
                case 150:
                    name = StringDecoder.decode("");
                    break;
                case 151:
                    name = StringDecoder.decode("");
                    break;
                case 152:
                    name = StringDecoder.decode("");
                    break;
                case 153:
                    name = StringDecoder.decode("");
                    break;
                case 154:
                    name = StringDecoder.decode("");
                    break;
                case 155:
                    name = StringDecoder.decode("");
                    break;
                case 156:
                    name = StringDecoder.decode("");
                    break;
                default:
                    break;
            }
        }
        return name;
    }

    public static int getAdType(@NonNull Object adObject) {
        if (adObject == null) {
            return 0;
        }

        if (adObject instanceof AbstractAd) {
            return ((AbstractAd) adObject).getAdType();
        }

        if (adObject instanceof AdWrapper) {
            adObject = ((AdWrapper) adObject).getLoadedAd();
        }
        if (adObject != null && adObject instanceof AbstractAd) {
            return ((AbstractAd) adObject).getAdType();
        }
        return 0;
    }

    public String getSdkNameOf(Object adObject) {
        return adObject instanceof AbstractAd ? ((AbstractAd) adObject).sdkName() : "";
    }

    public String getPlacementIdOf(Object adObject) {
        return adObject instanceof AbstractAd ? ((AbstractAd) adObject).getPlacementId() : "";
    }

    public AbstractAd getValidAd(@NonNull String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }

        Object obj = cache.get(cacheKey);
        if (obj == null) {
            return null;
        }

        if (obj instanceof AbstractAd) {
            AbstractAd ad = (AbstractAd) obj;
            if (ad.isValid() && !ad.hasBeenShown()) {
                return ad;
            }
            cache.remove(cacheKey);
            destroyCachedAd(obj);
            return null;
        }

        if (DebugConfig.isDebug() || SdkLauncher.ConfigFile.isAllowed()) {
            throw new RuntimeException(StringDecoder.decode("") + obj.getClass().getName());
        }
        return null;
    }

    public boolean isValidAd(Object adObject) {
        if (adObject != null && adObject instanceof AdWrapper) {
            adObject = ((AdWrapper) adObject).getLoadedAd();
        }
        if (adObject == null) {
            return false;
        }
        if (adObject instanceof AbstractAd) {
            return ((AbstractAd) adObject).isValid();
        }
        return true;
    }

    public boolean isAdReady(@NonNull String cacheKey) {
        AbstractAd ad = getValidAd(cacheKey);
        return ad != null && ad.getState() == 4;
    }

    public boolean isAdClosed(@NonNull String cacheKey) {
        AbstractAd ad = getValidAd(cacheKey);
        return ad != null && ad.getState() == 3;
    }

    public void setStatisticBuilderOf(String unitId, SceneStatistics.AdStatisticBuilder statisticBuilder) {
        if (statisticBuilder == null) {
            return;
        }
        Object adObject = getCachedAd(unitId);
        if (adObject instanceof AbstractAd) {
            ((AbstractAd) adObject).setStatisticBuilder(statisticBuilder);
        } else if (adObject instanceof BaseAdUnit) {
            ((BaseAdUnit) adObject).setStatisticBuilder(statisticBuilder);
        }
    }

    public boolean hasSingleAd(String cacheKey) {
        Object obj = getCachedAd(cacheKey);
        return obj != null && !isValidAd(obj);
    }

    public boolean hasGroupAd(String cacheKey) {
        Object obj = getCachedAd(cacheKey);
        return obj != null && isValidAd(obj);
    }

    public boolean validateAd(String cacheKey, SceneStatistics.AdStatisticBuilder statisticBuilder) {
        if (TextUtils.isEmpty(cacheKey)) {
            return false;
        }

        if (cache.containsKey(cacheKey)) {
            Object obj = cache.get(cacheKey);
            if (obj == null) {
                return false;
            }

            if (obj instanceof AbstractAd) {
                AbstractAd ad = (AbstractAd) obj;
                if (!ad.isValid() || ad.hasBeenShown()) {
                    if (statisticBuilder != null) {
                        statisticBuilder.statistic(StringDecoder.decode(""));
                    }
                    cache.remove(cacheKey);
                    destroyCachedAd(obj);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean isGroupLoading(@NonNull String cacheKey) {
        AdLoader request = getAdGroup(cacheKey);
        return request != null && request.isLoading();
    }

    public void destroyAd(String cacheKey, boolean checkShown) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        boolean shouldDestroy = true;
        if (checkShown) {
            Object obj = cache.get(cacheKey);
            if (obj instanceof AbstractAd) {
                AbstractAd ad = (AbstractAd) obj;
                shouldDestroy = ad.hasBeenShown() || !ad.isValid();
            }
        }
        if (shouldDestroy) {
            Object ad = cache.remove(cacheKey);
            destroyCachedAd(ad);
            bindGroup(cacheKey, null);
        }
    }

    public void releaseAd(String cacheKey) {
        destroyAd(cacheKey, true);
    }

    public static void bindAdRequest(AdLoaderManager manager, String placementId, AdLoader request) {
        manager.bindGroup(placementId, request);
    }

    public boolean isRewardVideoType(String cacheKey) {
        int type = getAdTypeOf(cacheKey);
        return type == 114 || type == 105 || type == 135 || type == 153 || type == 145;
    }

    public boolean isInterstitialType(String cacheKey) {
        int type = getAdTypeOf(cacheKey);
        return type == 112 || type == 102 || type == 133 || type == 156 || type == 142;
    }

    public void destroyCachedAd(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof AdWrapper) {
            AdWrapper wrapper = (AdWrapper) data;
            data = wrapper.getLoadedAd();
            wrapper.release();
        }

        if (data instanceof AbstractAd) {
            AbstractAd ad = (AbstractAd) data;
            ad.unregisterViewForInteraction();
            ad.destroy();
        }
    }

    public static void logEvent(String placementId, String event) {
        recordEvent(placementId, event);
    }

    public static void recordEvent(String placementId, String event) {}

    @SuppressLint("DefaultLocale")
    public static String formatAdLog(int adType, @Nullable String title, @Nullable String action, @Nullable String detail) {
        return String.format(StringDecoder.decode(""), adType, title, action, detail);
    }

    public final void bindGroup(String key, AdLoader request) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String cacheKey = cacheKeyOf(key);
        Object obj = cache.get(cacheKey);
        if (request != obj) {
            cache.remove(cacheKey);
            // 释放数据
            if (obj instanceof AdLoader) {
                ((AdLoader) obj).setListener(null);
            }
            if (request != null) {
                putAd(cacheKey, request);
            }
        }
    }

    public final String cacheKeyOf(String key) {
        return StringDecoder.decode("") + key;
    }

    public static boolean isAdActivity(Activity activity) {
        return activity instanceof InterstitialAdActivity ||
                activity instanceof DownloadTaskDeleteActivity ||
                activity instanceof JumpUnknownSourceActivity ||
                activity instanceof TTDelegateActivity ||
                activity instanceof Stub_Standard_Activity ||
                activity instanceof Stub_Standard_Portrait_Activity ||
                activity instanceof Stub_Standard_Activity_T ||
                activity instanceof Stub_Standard_Landscape_Activity ||
                activity instanceof Stub_Activity ||
                activity instanceof Stub_SingleTask_Activity_T ||
                activity instanceof Stub_SingleTask_Activity ||
                activity instanceof AppPrivacyPolicyActivity ||
                activity instanceof AppDetailInfoActivity ||
                activity instanceof ADActivity ||
                activity instanceof PfpActivity ||
                activity instanceof AdpActivity ||
                activity instanceof AdSpActivity ||
                activity instanceof AdTpActivity ||
                activity instanceof AdRpActivity ||
                activity instanceof LpActivity ||
                activity instanceof LspActivity ||
                activity instanceof LsspActivity ||
                activity instanceof AppActivity ||
                activity instanceof MobRewardVideoActivity ||
                activity instanceof AdProxyActivity ||
                activity instanceof AdWebViewActivity ||
                activity instanceof KsFullScreenVideoActivity ||
                activity instanceof KsFullScreenLandScapeVideoActivity ||
                activity instanceof KsRewardVideoActivity ||
                activity instanceof KSRewardLandScapeVideoActivity ||
                activity instanceof FeedDownloadActivity ||
                activity instanceof BaseFragmentActivity;
    }
}
