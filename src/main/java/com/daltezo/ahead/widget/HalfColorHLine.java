/*
 * A horizontal bar that draws either one color over its whole measured size or two halves in
 * different colors, switched by setDrawHalf. The constructors read the two colors, onMeasure
 * records the size, and onDraw builds the paints on first use and fills one or two rectangles.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.daltezo.ahead.R;

public class HalfColorHLine extends View {
    public int leftColor;
    public int rightColor;
    public float width;
    public float halfWidth;
    public int height;
    public boolean drawHalf;

    public Paint leftPaint;
    public Paint rightPaint;
    public HalfColorHLine(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        int defaultLeftColor = Color.parseColor("#FF4E52");
        int defaultRightColor = Color.parseColor("#EEEFF0");
        if (attrs == null) {
            leftColor = defaultLeftColor;
            rightColor = defaultRightColor;
            return;
        }
        // The left color comes from index 1 and the right from index 0 of the styleable array;
        // each falls back to its default when the attribute is absent, and a view built without
        // attributes takes both defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HalfColorHLine);
        leftColor = ta.getColor(1, defaultLeftColor);
        rightColor = ta.getColor(0, defaultRightColor);
        ta.recycle();
    }

    public HalfColorHLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,  attrs);
    }

    public HalfColorHLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paints are built once, from the colors current at the first draw, so later changes
        // to leftColor or rightColor do not reach them.
        if (rightPaint == null) {
            initPaints();
        }
        if (drawHalf) {
            // The split is at half the measured width: a 200px bar fills 0 to 100 with the left
            // color and 100 to 200 with the right.
            canvas.drawRect(0, 0, halfWidth, height, leftPaint);
            canvas.drawRect(halfWidth, 0, width, height, rightPaint);
        } else {
            canvas.drawRect(0, 0, width, height, rightPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        halfWidth = width / 2;
        height = getMeasuredHeight();
    }

    public final void initPaints() {
        rightPaint = new Paint();
        rightPaint.setColor(rightColor);
        rightPaint.setAntiAlias(true);
        leftPaint = new Paint();
        leftPaint.setColor(leftColor);
        leftPaint.setAntiAlias(true);
    }

    public void setDrawHalf(boolean value) {
        drawHalf = value;
        // postInvalidate lets the flag be set from any thread.
        postInvalidate();
    }
}
