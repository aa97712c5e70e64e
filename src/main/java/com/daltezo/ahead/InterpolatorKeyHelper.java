package com.daltezo.ahead;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

/**
 * Path helper of the Lottie contents.
 */
public class InterpolatorKeyHelper {

    /** Cuts the path as the trim path says; a null trim path leaves it whole. */
    public static void applyTrimPath(Path path, TrimPath trimPath) {
        if (trimPath == null) return;
        Utils.applyTrimPathIfNeeded(path, trimPath.start.getValue() / 100f, trimPath.end.getValue() / 100f,
                trimPath.offset.getValue() / 360f);
    }
}
