/*
 * Scales a size by 1.5 and truncates, so 7 becomes 10.
 */
package com.daltezo.ahead;

import android.content.Context;

public class ScaleUtils {
    public static int scaleSize(Context context, int size) {
        return (int) (size * 1.5f);
    }
}
