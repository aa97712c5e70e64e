package com.daltezo.ahead;

/**
 * A view its presenter can close and take the loading state off.
 */
public interface MvpView extends BaseView {

    void finish();

    default void hideLoading() {
    }
}
