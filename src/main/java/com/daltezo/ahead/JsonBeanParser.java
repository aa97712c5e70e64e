package com.daltezo.ahead;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class JsonBeanParser {
    public static CompositionKeyframe parse(JsonReader reader, AnimationComposition composition) throws IOException {
        // peek does not consume a token, so the reader still starts at the value when parsing
        // begins.
        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;

        Keyframe keyframe =
                KeyframeParser.parseKeyframe(
                        reader, composition, InterpolatorKeyHelper.getFactor(), KeyframeValueParser.INSTANCE, isObject);
        return new CompositionKeyframe(composition, keyframe);
    }
}
