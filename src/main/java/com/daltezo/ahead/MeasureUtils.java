package com.daltezo.ahead;

import android.view.View;

/**
 * Measure-spec helper for custom views.
 */
public class MeasureUtils {

    /**
     * The spec's size when exact, the default capped by it when at most, else the default (dp).
     */
    public static int resolveMeasureSize(int measureSpec, int defaultSizeDp) {
        int defaultSize = ScreenUtils.dp2px(defaultSizeDp);
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }
}
