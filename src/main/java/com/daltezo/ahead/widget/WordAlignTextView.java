/*
 * Draws the text itself, line by line from the TextView layout, spreading the characters of each
 * wrapped line across the view width. Lines that end with a newline are drawn at the left padding
 * without spreading, and so is the last line. onDraw keeps the current baseline in lineY, which
 * drawJustifiedLine reads, so lineY is reset at the start of every draw.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class WordAlignTextView extends AppCompatTextView {

    public TextPaint paint;
    public int lineY = 0;
    public int viewWidth;

    public WordAlignTextView(Context context) {
        super(context);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * False for empty lines and for lines ending in a newline, which are drawn left-aligned.
     */
    public final boolean shouldJustify(String content) {
        return content.length() != 0 && content.charAt(content.length() - 1) != '\n';
    }

    /**
     * Uses the TextView's own paint, so text size and typeface follow the view; color and drawable
     * state are copied once here.
     */
    public final void initPaint() {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        lineY = 0;
        viewWidth = getMeasuredWidth();
        // The first baseline is one text size below the top, and each later line adds the line
        // height.
        lineY += getTextSize();
        String content = getText().toString();
        Layout layout = getLayout();
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = content.substring(start, end);
            if (shouldJustify(line)) {
                if (i == lines - 1) {
                    canvas.drawText(line, getPaddingLeft(), lineY, paint);
                } else {
                    float width = StaticLayout.getDesiredWidth(content, start, end, paint);
                    drawJustifiedLine(canvas, line, width);
                }
            } else {
                canvas.drawText(line, getPaddingLeft(), lineY, paint);
            }
            lineY += getLineHeight();
        }
    }

    /**
     * True for lines longer than three characters whose first two characters are spaces (char code
     * 32).
     */
    public final boolean startsWithIndent(String line) {
        return line.length() > 3 && line.charAt(0) == 32 && line.charAt(1) == 32;
    }

    public final void drawJustifiedLine(Canvas canvas, String str, float strWidth) {
        float x = 0;
        if (startsWithIndent(str)) {
            String space = "";
            canvas.drawText(space, getPaddingLeft() + x, lineY, paint);
            float dtw = StaticLayout.getDesiredWidth(space, paint);
            x += dtw;
            str = str.substring(1);
        }
        // The leftover width is split into equal gaps, one after each character but the last. For
        // a 500 px view, 20 px left padding, 400 px of natural text width and 11 characters, each
        // gap is (500 - 400 - 40) / 10 = 6 px.
        float d = (viewWidth - strWidth - getPaddingLeft() * 2) / (str.length() - 1);
        for (int i = 0; i < str.length(); i++) {
            String c = String.valueOf(str.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, paint);
            canvas.drawText(c, getPaddingLeft() + x, lineY, paint);
            x += cw + d;
        }
    }
}
