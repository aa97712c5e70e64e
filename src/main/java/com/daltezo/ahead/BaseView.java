package com.daltezo.ahead;

/**
 * What every MVP view offers its presenters: a toast, a network check and a retry hook.
 */
public interface BaseView {

    void showToast(String msg);

    default void checkNetwork() {
    }

    default void onRetry() {
    }
}
