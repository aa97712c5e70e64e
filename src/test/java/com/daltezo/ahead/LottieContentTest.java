package com.daltezo.ahead;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyPath;

import java.io.IOException;
import java.io.StringReader;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LottieContentTest {

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void keyframeIsParsedToItsValuesAndAHoldKeepsItsStartValue() throws IOException {
        LottieComposition composition = new LottieComposition();
        Keyframe<Float> eased = KeyframeParser.parseKeyframe(json(
                "{\"t\":10,\"s\":[20],\"e\":[80],\"o\":{\"x\":[0.8],\"y\":[0]},\"i\":{\"x\":[0.9],\"y\":[0.2]}}"),
                composition, 1f, ShapeParser2.FLOAT, true);
        assertEquals(10f, eased.startFrame, 0f);
        assertEquals(20f, eased.startValue, 0f);
        assertEquals(80f, eased.endValue, 0f);
        assertTrue(eased.interpolator.getInterpolation(0.5f) < 0.2f);
        Keyframe<Float> hold = KeyframeParser.parseKeyframe(json("{\"t\":0,\"s\":[5],\"e\":[9],\"h\":1}"),
                composition, 1f, ShapeParser2.FLOAT, true);
        assertEquals(5f, hold.endValue, 0f);
    }

    @Test
    public void gradientStopsTakeTheirAlphaFromTheOpacityStops() throws IOException {
        // Red at 0 and blue at 1, then opacity 1 at 0 and 0.5 at 1.
        GradientColor stops = new ColorStopParser(2).parse(json("[0,1,0,0, 1,0,0,1, 0,1, 1,0.5]"), 1f);
        assertArrayEquals(new float[]{0f, 1f}, stops.getPositions(), 0f);
        assertArrayEquals(new int[]{Color.argb(255, 255, 0, 0), Color.argb(127, 0, 0, 255)}, stops.getColors());
    }

    @Test
    public void repeaterIsParsedWithItsTransform() throws IOException {
        LottieComposition composition = new LottieComposition();
        JsonReader reader = json("{\"nm\":\"rep\",\"c\":{\"k\":3},\"o\":{\"k\":0},"
                + "\"tr\":{\"a\":{\"k\":[10,20,0]},\"s\":{\"k\":[50,200,100]},\"rz\":{\"k\":45}}}");
        reader.beginObject();
        ShapeGroup repeater = ShapeGroupParser.parse(reader, composition);
        assertEquals("rep", repeater.name);
        assertEquals(3f, repeater.copies.keyframes.get(0).startValue, 0f);
        TransformData transform = repeater.transform;
        assertEquals(new PointF(10, 20), transform.anchorPoint.keyframes.get(0).startValue);
        assertEquals(new PointF(0.5f, 2f), transform.scale.getValue());
        assertEquals(45f, transform.rotation.keyframes.get(0).startValue, 0f);
        assertEquals(100f, transform.opacity.keyframes.get(0).startValue, 0f);
        assertTrue(composition.getWarnings().contains("Lottie doesn't support 3D layers."));
    }

    /** Robolectric's legacy Path.offset scales instead of moving; this one moves. */
    @Implements(Path.class)
    public static class OffsetPath extends ShadowLegacyPath {
        @RealObject
        Path path;

        @Implementation
        protected void offset(float dx, float dy) {
            Matrix move = new Matrix();
            move.setTranslate(dx, dy);
            path.transform(move);
        }
    }

    @Test
    @Config(shadows = OffsetPath.class)
    public void ellipsePathSpansItsSizeAroundItsPosition() {
        PointKeyframeProvider position = new PointKeyframeProvider(singletonList(new Keyframe<>(new PointF(50, 50))));
        PointKeyframeProvider size = new PointKeyframeProvider(singletonList(new Keyframe<>(new PointF(100, 60))));
        EllipseContent ellipse = new EllipseContent(new LottieDrawable(), new ShapeLayer(),
                new EllipseShape("dot", position, size, false));
        RectF bounds = new RectF();
        ellipse.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(0, 20, 100, 80), bounds);
    }

    @Test
    public void fillPaintsItsColourAtTheParentScaledOpacityAndTakesCallbacks() {
        ShapeFill fill = new ShapeFill("fill", true, Path.FillType.WINDING,
                new SizeSpec(singletonList(new Keyframe<>(Color.RED))),
                new AnimatableIntegerValue(singletonList(new Keyframe<>(50))));
        FillContent content = (FillContent) fill.toContent(new LottieDrawable(), new ShapeLayer());
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        content.draw(canvas, new Matrix(), 255);
        assertEquals(Color.RED, content.fillPaint.getColor() | 0xFF000000);
        assertEquals(127, content.fillPaint.getAlpha());
        ColorFilter filter = new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        content.addValueCallback(LottieProperty.COLOR, new LottieValueCallback<>(Color.BLUE));
        content.addValueCallback(LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));
        content.draw(canvas, new Matrix(), 255);
        assertEquals(Color.BLUE, content.fillPaint.getColor() | 0xFF000000);
        assertSame(filter, content.fillPaint.getColorFilter());
    }
}
