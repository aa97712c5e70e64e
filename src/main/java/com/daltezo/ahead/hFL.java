package com.daltezo.ahead;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class hFL extends BaseKeyframeAnimation<ShapeData, Path> {

    public final ShapeData tempShape = new ShapeData();
    public final Path tempPath = new Path();

    public hFL(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startShape = keyframe.startValue;
        ShapeData endShape = keyframe.endValue;

        tempShape.interpolateBetween(startShape, endShape, keyframeProgress);
        MiscUtils.getPathFromData(tempShape, tempPath);

        return tempPath;
    }
}
