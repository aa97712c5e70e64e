package com.daltezo.ahead;

import android.support.annotation.Nullable;

public class LayoutSpecs {
    @Nullable
    public final SizeSpec firstSize;
    @Nullable
    public final SizeSpec secondSize;
    @Nullable
    public final PathData firstPosition;
    @Nullable
    public final PathData secondPosition;

    public LayoutSpecs(@Nullable SizeSpec firstSize, @Nullable SizeSpec secondSize, @Nullable PathData firstPosition, @Nullable PathData secondPosition) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
    }
}
