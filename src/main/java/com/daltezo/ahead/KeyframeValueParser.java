package com.daltezo.ahead;

import android.graphics.PointF;
import android.util.JsonReader;

import com.airbnb.lottie.parser.PathParser;

import java.io.IOException;

/**
 * Reads a point of a motion path with Lottie's PathParser.
 */
public class KeyframeValueParser implements ValueParser<PointF> {
    public static final KeyframeValueParser INSTANCE = new KeyframeValueParser();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return PathParser.INSTANCE.parse(reader, scale);
    }
}
