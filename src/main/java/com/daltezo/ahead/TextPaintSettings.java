package com.daltezo.ahead;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/** The measures of a text paint that glyphs are laid out with: character widths, line height, baseline. */
public class TextPaintSettings {
    public final Paint paint;
    public final Map<Character, Float> widths = new HashMap<>();

    public TextPaintSettings(Paint paint) {
        this.paint = paint;
    }

    /** The width of one character; the empty character (0) has none. */
    public float getCharWidth(char c) {
        if (c == 0) {
            return 0;
        }
        Float width = widths.get(c);
        if (width == null) {
            width = paint.measureText(String.valueOf(c));
            widths.put(c, width);
        }
        return width;
    }

    public float getCharHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    public float getCharBaseline() {
        return -paint.getFontMetrics().top;
    }
}
