package com.daltezo.ahead;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversions from the app's display metrics.
 */
public class ScreenUtils {

    public static DisplayMetrics metrics() {
        return AppInfo.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return dp2px(AppInfo.getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = metrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
