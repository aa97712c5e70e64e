package com.daltezo.ahead;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the points of a Lottie transform (Lottie's AnimatablePathValueParser).
 */
public class TransformParser {

    /** A point given as a value, or as a list of keyframes, each read by JsonBeanParser. */
    public static PointKeyframeProvider parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(JsonBeanParser.parse(reader, composition));
            }
            reader.endArray();
            ShapeParser2.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe<>(PathParser.INSTANCE.parse(reader, Utils.dpScale())));
        }
        return new PointKeyframeProvider(keyframes);
    }

    /**
     * A position object, {"k": point}. Positions split into separate "x" and "y" values are not
     * read: they give null.
     */
    public static AnimatablePointValue<PointF, PointF> parsePointValue(JsonReader reader, LottieComposition composition) throws IOException {
        PointKeyframeProvider path = null;
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("k")) {
                path = parse(reader, composition);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return path;
    }
}
