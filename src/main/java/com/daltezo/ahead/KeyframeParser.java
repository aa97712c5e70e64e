/*
 * Turns keyframe objects read from Lottie animation JSON into Keyframe instances, picking an
 * easing interpolator for each. parseKeyframe routes animated entries to parseKeyframeBody and
 * plain values to parseStaticValue. Bezier interpolators built from the o and i control points are
 * shared between keyframes through a static, weakly referenced cache keyed by a hash of the
 * clamped points and guarded by the class lock. Hold keyframes, and keyframes missing either
 * control point, use the shared linear interpolator.
 */
package com.daltezo.ahead;

import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {
    /**
     * Created lazily by getInterpolatorCache. Weak references let unused interpolators be garbage
     * collected, so a cached entry can come back cleared.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;
    public static final Interpolator linearInterpolator = new LinearInterpolator();

    public static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;
    }

    @Nullable
    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    /**
     * Writes the field directly, so getInterpolatorCache must already have run. parseKeyframeBody
     * keeps that order by always looking up a hash before storing one.
     */
    public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    /**
     * With multiDimensional false, the reader is positioned on a bare value rather than a keyframe
     * object.
     */
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        return multiDimensional ? parseKeyframeBody(composition, reader, scale, valueParser) :
                parseStaticValue(reader, scale, valueParser);
    }

    /**
     * Reads the keys t, s, e, o, i, h, to and ti in any order and skips any other key. A key that
     * is absent leaves its default, which is 0 or null.
     */
    public static <T> Keyframe<T> parseKeyframeBody(LottieComposition composition, JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        PointF cp1 = null, cp2 = null;
        PointF tangentOut = null, tangentIn = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;

        boolean hold = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = valueParser.parse(reader, scale);
                    break;
                case "e":
                    endValue = valueParser.parse(reader, scale);
                    break;
                case "o":
                    cp1 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case "i":
                    cp2 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case "h":
                    // Only the value 1 marks a hold keyframe; any other number leaves it animated.
                    hold = reader.nextInt() == 1;
                    break;
                case "to":
                    tangentOut = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case "ti":
                    tangentIn = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;

        // A hold keyframe keeps its start value for the whole span, so its end value is set to the
        // start value.
        if (hold) {
            endValue = startValue;
            interpolator = linearInterpolator;
        } else if (cp1 != null && cp2 != null) {

            // x is clamped to plus or minus scale and y to plus or minus 100. For example, with
            // scale 2 the point (3, 150) becomes (2, 100).
            cp1.x = MiscUtils.clamp(cp1.x, -scale, scale);
            cp1.y = MiscUtils.clamp(cp1.y, -100, 100);
            cp2.x = MiscUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MiscUtils.clamp(cp2.y, -100, 100);

            // The interpolator is cached under this hash alone, and the hash is taken after
            // clamping.
            int hash = Utils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);

            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);

            if(interpolatorRef == null)    {
                interpolator = null;
            }    else {
                interpolator = interpolatorRef.get();
            }

            // The interpolator is rebuilt when nothing is cached or the weak reference has been
            // cleared. The points are divided by scale, so with scale 2 the point (1, 0.5) becomes
            // (0.5, 0.25).
            if (interpolatorRef == null || interpolator == null) {
                interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
                // Caching is best effort; a failed store is ignored
                try {
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException e) {}
            }
        } else {
            interpolator = linearInterpolator;
        }

        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue,
                interpolator, startFrame, null);
        // Path tangents are stored as read and stay null when the keys are absent.
        keyframe.pathCp1 = tangentOut;
        keyframe.pathCp2 = tangentIn;

        return keyframe;
    }

    /**
     * Parses a value without animation into a single keyframe.
     */
    public static <T> Keyframe<T> parseStaticValue(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }
}
