package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): one filled native ad: a text ad (no images, since the stand-in
 * has no network) that writes its title, description and button text into the app's views. */
public class GMNativeAd {
    public static final int IMAGE_MODE_LARGE = 3;
    public static final int INTERACTION_LANDING_PAGE = 3;

    private final String adUnitId;
    private final GMAdEcpmInfo ecpmInfo = new GMAdEcpmInfo(UUID.randomUUID().toString());
    private boolean destroyed;

    GMNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean hasDislike() {
        return true;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike(activity);
    }

    public int getAdImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDescription() {
        return "Native ad of unit " + adUnitId;
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    public String getActionText() {
        return "Open";
    }

    public List<String> getImageList() {
        return new ArrayList<>();
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public boolean isExpressAd() {
        return false;
    }

    public View getExpressView() {
        return null;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        if (destroyed || container == null || binder == null) {
            return;
        }
        setText(container, binder.titleId, getTitle());
        setText(container, binder.descriptionTextId, getDescription());
        setText(container, binder.callToActionId, getActionText());
    }

    private static void setText(ViewGroup container, int id, String text) {
        View view = id == 0 ? null : container.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
