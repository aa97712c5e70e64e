package com.daltezo.ahead;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import ad.standin.AdFill;

/**
 * Stand-in for the ad units whose SDK the app does not hold (the Keyed, Primary, Secondary,
 * Tertiary, Sized and Typed units and the maker's Baidu, exchange, network and partner units).
 * Each unit has its own SDK name and ad type. It loads through the stand-in switch (fill, no fill
 * or error), shows full-screen as a played video (impression, completion, close), and as a native
 * ad gives a title, body and button text.
 */
public class StandInAd extends AbstractAd implements AdInterstitialProvider, NativeAdData {
    public static final int TYPE_NATIVE = 100;
    public static final int TYPE_INTERSTITIAL = 102;
    public static final int TYPE_REWARD_VIDEO = 105;

    private final String vendor;
    private final String name;
    private final int adType;

    public StandInAd(String vendor, String name, int adType) {
        this.vendor = vendor;
        this.name = name;
        this.adType = adType;
    }

    @Override
    public String sdkName() {
        return name;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public void loadInternal() {
        final String unitId = mPlacementId;
        AdFill.load(vendor, new AdFill.Answer() {
            @Override
            public void onFill() {
                if (mState == 1) {
                    onAdLoaded(name + ":" + unitId);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mState == 1) {
                    onAdError(code + " " + message);
                }
            }
        });
    }

    @Override
    public void destroyInternal(Object adData) {
    }

    @Override
    public void showAd(Activity activity) {
        if (!isValid() || mState != 3) {
            showFail();
            return;
        }
        mHasCallShow = true;
        AdFill.play(activity, new AdFill.Playback() {
            @Override
            public void onStart() {
                onAdImpression();
            }

            @Override
            public void onComplete() {
                onVideoComplete();
            }

            @Override
            public void onClose() {
                onAdClose();
            }
        });
    }

    @Override
    public void registerViewForInteractionInternal(View view, View clickView, java.util.List<View> clickViewList) {
        super.registerViewForInteractionInternal(view, clickView, clickViewList);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
            }
        };
        if (clickView != null) {
            clickView.setOnClickListener(click);
        }
        if (clickViewList != null) {
            for (View v : clickViewList) {
                v.setOnClickListener(click);
            }
        }
        onAdImpression();
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getAdCallToAction() {
        return "Open";
    }

    @Override
    public String getAdBody() {
        return "Stand-in ad of unit " + mPlacementId;
    }

    @Override
    public String getAdTitle() {
        return name;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public void destroyMediaView(View mediaView) {
    }

    @Override
    public float getStoreRating() {
        return 0;
    }

    @Override
    public Drawable getCoverDrawable() {
        return null;
    }

    @Override
    public Drawable getIconDrawable() {
        return null;
    }
}
