package com.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.ahead.AbstractAd;
import com.daltezo.ahead.AdLaunchBuilder;
import com.daltezo.ahead.AdLoaderManager;
import com.daltezo.ahead.AdWrapper;
import com.daltezo.ahead.AppInfo;

/**
 * Shows a cached native ad inline: bindAd takes the ad by the key in the launch extras (see
 * AdLaunchBuilder.build), createView gives the view it is shown in.
 */
public class AdViewHolder {
    private final int viewType;
    private final ViewGroup parent;
    private NativeAdView nativeAdView;
    private AbstractAd ad;

    private AdViewHolder(int viewType, ViewGroup parent) {
        this.viewType = viewType;
        this.parent = parent;
    }

    public static AdViewHolder create(int viewType, ViewGroup parent) {
        return new AdViewHolder(viewType, parent);
    }

    public void bindAd(Intent intent) {
        Object cached = AdLoaderManager.getInstance().getCachedAd(intent.getStringExtra(AdLaunchBuilder.EXTRA_AD_KEY));
        if (cached instanceof AdWrapper) {
            cached = ((AdWrapper) cached).unwrap();
        }
        ad = cached instanceof AbstractAd ? (AbstractAd) cached : null;
    }

    public NativeAdView getNativeAdView() {
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(parent != null ? parent.getContext() : AppInfo.getContext());
        }
        return nativeAdView;
    }

    /** The bound ad in its view, with or without the icon and the action button. */
    public View createView(boolean showIcon, boolean showAction) {
        NativeAdView view = getNativeAdView();
        if (ad != null) {
            view.bind(ad, showIcon, showAction);
        }
        return view;
    }

    /** Text ads play nothing inline, so there is nothing to hold while the view is hidden. */
    public void pause() {
    }

    public void release() {
        if (nativeAdView != null && nativeAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        nativeAdView = null;
        ad = null;
    }
}
