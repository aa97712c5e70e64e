package com.daltezo.ahead;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value of a Lottie keyframe from JSON, scaling lengths by scale (Lottie's
 * ValueParser).
 */
public interface ValueParser<T> {

    T parse(JsonReader reader, float scale) throws IOException;
}
