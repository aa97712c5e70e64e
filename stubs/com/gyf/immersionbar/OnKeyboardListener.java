package com.gyf.immersionbar;

/**
 * Stand-in for ImmersionBar's soft-keyboard listener (the support-library era artifact is not
 * served): told when the keyboard shows or hides, with its height in px.
 */
public interface OnKeyboardListener {

    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
