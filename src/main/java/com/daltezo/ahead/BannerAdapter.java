package com.daltezo.ahead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Management of the Banner ad instance concept
 *
 */
public class BannerAdapter extends AbstractAd implements AdAdapter2 {
    public UnifiedBannerView bannerView;
    public String appId;
    public Activity activity;
    public int refreshInterval;

    public BannerAdapter(final Activity activity, int refreshInterval) {
        this.activity = activity;
        appId = AdConfigHolder.getInstance().getAppId();
        this.refreshInterval = refreshInterval;
    }

    // forward listener callbacks to the base class events
    public static void fireImpression(BannerAdapter adapter) {
        adapter.onAdImpression();
    }

    public static void fireError(BannerAdapter adapter, String message) {
        adapter.onAdError(message);
    }

    public static void fireClick(BannerAdapter adapter) {
        adapter.onAdClicked();
    }

    public static void fireClose(BannerAdapter adapter) {
        adapter.onAdClose();
    }

    public static UnifiedBannerView getBannerView(BannerAdapter adapter) {
        return adapter.bannerView;
    }

    public static void fireLoaded(BannerAdapter adapter, Object ad) {
        adapter.onAdLoaded(ad);
    }

    @Override
    public long getAdValidPeriod() {
        // 40 minutes.
        return 40 * 60 * 1000L;
    }

    @Override
    public int getAdType() {
        return 110;
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void loadInternal() {
        if (TextUtils.isEmpty(appId)) {
            onAdError(StringDecoder.decode(""));
            return;
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity, mPlacementId, new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {
                fireLoaded(BannerAdapter.this, getBannerView(BannerAdapter.this));
            }

            @Override
            public void onADClosed() {
                fireClose(BannerAdapter.this);
            }

            @Override
            public void onADExposure() {
                fireImpression(BannerAdapter.this);
            }

            @Override
            public void onADClicked() {
                fireClick(BannerAdapter.this);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                fireError(BannerAdapter.this, adError.getErrorMsg());
            }
        });
        bannerView.setRefresh(refreshInterval);
        bannerView.loadAD();
    }

    @Override
    public void destroyInternal(Object caller) {
        if (bannerView != null) {
            ViewParent parent = bannerView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bannerView);
            }
            bannerView.destroy();
        }
        activity = null;
    }

    @Override
    public View getView() {
        if (bannerView != null) {
            return bannerView;
        }
        return null;
    }
}
