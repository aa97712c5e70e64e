package com.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltezo.ahead.AbstractAd;
import com.daltezo.ahead.AdAdapter2;
import com.daltezo.ahead.NativeAdData;
import com.daltezo.ahead.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The view a native ad is shown in. An ad that renders itself (AdAdapter2 with a view: express
 * ads, banners) is put in as it is, a direct ad; any other is composed in the app's layout
 * (native_ad_view) from its title, text, icon, cover and button.
 */
public class NativeAdView extends FrameLayout {
    private final View content;
    private boolean directAd;

    public NativeAdView(Context context) {
        super(context);
        content = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(content);
    }

    public int getLayoutId() {
        return R.layout.native_ad_view;
    }

    public View getAdTitleView() {
        return content.findViewById(R.id.ad_tv_title);
    }

    public View getAdDetailView() {
        return content.findViewById(R.id.ad_tv_desc);
    }

    public View getAdCoverImageView() {
        return content.findViewById(R.id.ad_image);
    }

    public View getAdMediaView() {
        return content.findViewById(R.id.ad_media);
    }

    public View getAdActionView() {
        return content.findViewById(R.id.ad_btn_download);
    }

    public View getAdChoicesContainerFrameLayout() {
        return content.findViewById(R.id.ad_fl_choices_container);
    }

    public View getAdIconImageView() {
        return content.findViewById(R.id.ad_iv_icon);
    }

    /** Whether the ad draws itself rather than being composed in the app's layout. */
    public boolean isDirectAd() {
        return directAd;
    }

    /** Whether the ad is composed in the app's layout. */
    public boolean isAcAd() {
        return !directAd;
    }

    /** Shows the ad; icon and button can be left out. */
    public void bind(AbstractAd ad, boolean showIcon, boolean showAction) {
        View express = ad instanceof AdAdapter2 ? ((AdAdapter2) ad).getView() : null;
        directAd = express != null;
        if (directAd) {
            if (express.getParent() instanceof ViewGroup) {
                ((ViewGroup) express.getParent()).removeView(express);
            }
            removeAllViews();
            addView(express);
            return;
        }
        if (content.getParent() != this) {
            removeAllViews();
            addView(content);
        }
        if (ad instanceof NativeAdData) {
            NativeAdData data = (NativeAdData) ad;
            ((TextView) getAdTitleView()).setText(data.getAdTitle());
            ((TextView) getAdDetailView()).setText(data.getAdBody());
            ((TextView) getAdActionView()).setText(data.getAdCallToAction());
            if (data.getCoverDrawable() != null) {
                ((ImageView) getAdCoverImageView()).setImageDrawable(data.getCoverDrawable());
            }
            if (data.getIconDrawable() != null) {
                ((ImageView) getAdIconImageView()).setImageDrawable(data.getIconDrawable());
            }
            ((ViewGroup) getAdMediaView()).removeAllViews();
            View media = data.getMediaView();
            if (media != null) {
                ((ViewGroup) getAdMediaView()).addView(media);
            }
        }
        getAdIconImageView().setVisibility(showIcon ? VISIBLE : GONE);
        getAdActionView().setVisibility(showAction ? VISIBLE : GONE);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(getAdTitleView());
        clickViews.add(getAdDetailView());
        if (showAction) {
            clickViews.add(getAdActionView());
        }
        ad.registerViewForInteraction(this, getAdCoverImageView(), clickViews);
    }
}
