package com.daltezo.ahead;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class AbstractEntryDataSet<T extends Entry> extends BaseLineDataSet<T> implements FillableLineDataSet<T> {

    /**
     * the color that is used for filling the line surface area
     */
    public int fillColor2 = Color.rgb(140, 234, 255);

    /**
     * transparency used for filling line surface
     */
    public int fillAlpha = 85;

    /**
     * line width of the chart (min = 0f, max = 10f)
     */
    public float lineWidth = 2.5f;

    /**
     * if true, the data will also be drawn filled
     */
    public boolean drawFilled = false;
    public Drawable fillDrawable;

    public AbstractEntryDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Returns the color that is used for filling the area below the line.
     */
    @Override
    public int getFillColor2() {
        return fillColor2;
    }

    /**
     * Sets the color that is used for filling the area below the line.
     * Resets an eventually set "fillDrawable".
     */
    public void setFillColor2(int color) {
        fillColor2 = color;
        fillDrawable = null;
    }

    /**
     * Returns the drawable used for filling the area below the line.
     */
    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    /**
     * Sets the drawable used for filling the area below the line.
     */
    @TargetApi(18)
    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /**
     * Returns the alpha value that is used for filling the line surface,
     * default: 85
     */
    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * Returns the stroke-width of the drawn line
     */
    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * set the line width of the chart (min = 0f, max = 10f), default 2.5f
     */
    public void setLineWidth(float width) {

        if (width < 0.0f)
            width = 0.0f;

        if (width > 10.0f)
            width = 10.0f;

        lineWidth = ChartUtils.convertDpToPixel(width);
    }


    /**
     * sets whether filled drawing is enabled, default: false
     * The area under the line may be filled with a color.
     */
    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    /**
     * Returns true if filled drawing is enabled, false if not
     */
    @Override
    public boolean isDrawFilled() {
        return drawFilled;
    }

}
