package com.daltezo.ahead;

import android.support.annotation.Nullable;

public class LayoutSpecs {
    @Nullable
    public final SizeSpec firstSize;
    @Nullable
    public final SizeSpec secondSize;
    @Nullable
    public final PointKeyframeProvider firstPosition;
    @Nullable
    public final PointKeyframeProvider secondPosition;

    public LayoutSpecs(@Nullable SizeSpec firstSize, @Nullable SizeSpec secondSize, @Nullable PointKeyframeProvider firstPosition, @Nullable PointKeyframeProvider secondPosition) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
    }
}
