/*
 * Declares ad callbacks on top of BaseView: configure, report type, sizes and container, load and
 * close.
 */
package com.daltezo.ahead;

import android.view.ViewGroup;

public interface AdCallback extends BaseView {
    void configure(boolean showAd, boolean showAlbum);

    int getAdType();

    int[] getAdSizes();

    ViewGroup getAdContainerView();

    void onAdClose();

    void loadAd();
}
