package com.daltezo.ahead;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/** Lays the screen under a transparent status bar of the given colour, keeping the title view clear of it. */
public final class ImmersiveUtil {
    private ImmersiveUtil() {
    }

    public static void setup(Activity activity, int statusBarColor, View titleView) {
        ImmersionBar.with(activity).transparentStatusBar().init();
        activity.getWindow().setStatusBarColor(statusBarColor);
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + ImmersionBar.getStatusBarHeight(activity),
                titleView.getPaddingRight(), titleView.getPaddingBottom());
    }
}
