package com.gyf.immersionbar;

/**
 * Stand-in for ImmersionBar's bar-hiding choice (the support-library era artifact is not served).
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
