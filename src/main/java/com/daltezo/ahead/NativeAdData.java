package com.daltezo.ahead;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The parts of a native ad that the app's own ad layout shows. */
public interface NativeAdData {
    String getCoverUrl();

    String getIconUrl();

    String getAdCallToAction();

    String getAdBody();

    String getAdTitle();

    View getMediaView();

    void destroyMediaView(View mediaView);

    float getStoreRating();

    Drawable getCoverDrawable();

    Drawable getIconDrawable();

    int getActionType();

    default View getAdView() {
        return null;
    }

    default View getExtraView() {
        return null;
    }

    default void bindMediaView(View mediaView) {
    }

    default void releaseView(View view) {
    }
}
