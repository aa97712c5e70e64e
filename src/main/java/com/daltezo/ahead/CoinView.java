package com.daltezo.ahead;

import android.view.ViewGroup;

/**
 * A screen with a bottom native ad (BottomAdPresenter): the container the ad goes in, its
 * placement there ({gravity, left, top, right, bottom} in pixels), and the ad's ready and close.
 */
public interface CoinView extends BaseView {
    ViewGroup getAdContainerView();

    void onAdClose();

    default void onAdReady() {
    }

    default int[] getAdMargins() {
        return null;
    }
}
