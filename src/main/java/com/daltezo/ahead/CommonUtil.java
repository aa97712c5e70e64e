package com.daltezo.ahead;

import android.os.SystemClock;

/** Click and number helpers of the coin-video module. */
public final class CommonUtil {
    public static long lastClickTime;

    private CommonUtil() {
    }

    /** True for a tap less than 500 ms after the last one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static int randomInt(int min, int max) {
        return RandomUtil.nextInt(min, max);
    }
}
