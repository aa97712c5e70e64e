package com.daltezo.ahead;

import android.graphics.Path;

import java.util.List;

public class hFL extends jxm<PathShape, Path> {

    public final PathShape tempShape = new PathShape();
    public final Path tempPath = new Path();

    public hFL(List<kJb<PathShape>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(kJb<PathShape> keyframe, float keyframeProgress) {
        PathShape startShape = keyframe.startValue;
        PathShape endShape = keyframe.endValue;

        tempShape.interpolateBetween(startShape, endShape, keyframeProgress);
        Interpolation.toPath(tempShape, tempPath);

        return tempPath;
    }
}
