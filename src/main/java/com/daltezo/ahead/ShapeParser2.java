package com.daltezo.ahead;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads Lottie's animated property objects, {"k": value or keyframes}, into their keyframes
 * (Lottie's AnimatableValueParser and KeyframesParser).
 */
public class ShapeParser2 {

    /** An animated number; with isDp its values are scaled from dp to pixels. */
    public static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return new AnimatableFloatValue(parseKeyframes(reader, composition, isDp ? Utils.dpScale() : 1f, FLOAT));
    }

    /** An animated number kept as it is written, such as an opacity. */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return parse(reader, composition, false);
    }

    public static KeyframeList parseKeyframes(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return parse(reader, composition, isDp);
    }

    /** An animated scale, in percent in the JSON, as the point (scale x, scale y) with 1 for 100%. */
    public static PointKeyframeAnimation parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        return new PointKeyframeAnimation(parseKeyframes(reader, composition, 1f, (r, scale) -> {
            ScaleXY xy = ScaleXYParser.INSTANCE.parse(r, scale);
            return new PointF(xy.getScaleX(), xy.getScaleY());
        }));
    }

    public static final ValueParser<Float> FLOAT = (reader, scale) -> FloatParser.INSTANCE.parse(reader, scale);

    /**
     * The keyframes under "k": one static value, or a list of keyframe objects, whose end frames
     * are then set from the next keyframe's start. An expression (a string) gives no keyframes and
     * a warning.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale,
                                                      ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonToken.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            reader.skipValue();
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
            } else {
                reader.beginArray();
                if (reader.peek() == JsonToken.NUMBER) {
                    keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, true));
                    }
                }
                reader.endArray();
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    /**
     * Each keyframe ends where the next one starts. A last keyframe without both values only marks
     * the end of the one before it, so it is dropped.
     */
    public static void setEndFrames(List<? extends Keyframe<?>> keyframes) {
        for (int i = 0; i < keyframes.size() - 1; i++) {
            keyframes.get(i).endFrame = keyframes.get(i + 1).startFrame;
        }
        Keyframe<?> last = keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
        if (last != null && keyframes.size() > 1 && (last.startValue == null || last.endValue == null)) {
            keyframes.remove(last);
        }
    }
}
