package com.daltezo.ahead;

import android.graphics.Color;
import android.support.annotation.IntRange;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.model.content.GradientColor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ColorStopParser implements ValueParser<GradientColor> {
    public int pointCount;

    public ColorStopParser(int pointCount) {
        this.pointCount = pointCount;
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> mInts = new ArrayList<>();
        boolean isInArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isInArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            mInts.add((float) reader.nextDouble());
        }
        if (isInArray) {
            reader.endArray();
        }
        if (pointCount == -1) {
            pointCount = mInts.size() / 4;
        }
        float[] positions = new float[pointCount];
        int[] colors = new int[pointCount];

        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < 4 * pointCount; i++) {
            int colorIndex = i / 4;
            double value = mInts.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }

        GradientColor colorStops = new GradientColor(positions, colors);
        applyAlpha(colorStops, mInts);
        return colorStops;
    }

    /**
     * Handles opacity: the numbers after the color stops hold opacity positions (even indices)
     * and opacity values (odd indices). Each color's alpha is interpolated from them at the
     * color's position, keeping its red, green and blue values.
     */
    public final void applyAlpha(GradientColor colorStops, List<Float> mInts) {
        int opacityStartIndex = pointCount * 4;
        if (mInts.size() <= opacityStartIndex) {
            return;
        }
        int opacityArraySize = (mInts.size() - opacityStartIndex) / 2;
        double[] opacityStops = new double[opacityArraySize];
        double[] opacityValues = new double[opacityArraySize];
        int k = 0;
        for (int i = opacityStartIndex; i < mInts.size(); i++) {
            if (i % 2 == 0) {
                opacityStops[k] = mInts.get(i);
            } else {
                opacityValues[k] = mInts.get(i);
                k++;
            }
        }
        for (int i = 0; i < colorStops.getSize(); i++) {
            int colorPosition = colorStops.getColors()[i];

            float point = colorStops.getPositions()[i];
            int alpha = interpolateAlpha(point, opacityStops, opacityValues);
            int newColorPosition = Color.argb(alpha, Color.red(colorPosition), Color.green(colorPosition), Color.blue(colorPosition));
            colorStops.getColors()[i] = newColorPosition;
        }
    }

    @IntRange(from = 0, to = 255)
    public final int interpolateAlpha(double colorStop, double[] opacityStops, double[] opacityValues) {
        for (int i = 1; i < opacityStops.length; i++) {
            double opacityStop0 = opacityStops[i - 1];
            double opacityStop1 = opacityStops[i];
            if (opacityStops[i] < colorStop) {
                continue;
            }
            double progress = (colorStop - opacityStop0) / (opacityStop1 - opacityStop0);
            double opacity = MiscUtils.lerp(opacityValues[i - 1], opacityValues[i], progress);
            return (int) (opacity * 255);
        }
        //If the color stop is > the last opacity stop, just return the last opacity value.
        double lastOpacityValue = opacityValues[opacityValues.length - 1];
        return (int) (lastOpacityValue * 255);
    }
}
