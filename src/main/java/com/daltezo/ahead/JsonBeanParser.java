/*
 * Reads one path keyframe from a Lottie JSON stream: KeyframeParser gets the object flag,
 * Utils.dpScale() and the shared KeyframeValueParser, and the resulting Keyframe is wrapped in a
 * PathKeyframe.
 */
package com.daltezo.ahead;

import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class JsonBeanParser {
    public static PathKeyframe parse(JsonReader reader, LottieComposition composition) throws IOException {
        // peek() does not consume the token, so KeyframeParser still reads it from the start.
        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;

        Keyframe keyframe =
                KeyframeParser.parseKeyframe(
                        reader, composition, Utils.dpScale(), KeyframeValueParser.INSTANCE, isObject);
        return new PathKeyframe(composition, keyframe);
    }
}
