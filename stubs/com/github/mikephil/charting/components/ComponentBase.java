package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.daltezo.ahead.ChartUtils;

/**
 * Stand-in for MPAndroidChart's ComponentBase: the on/off switch and text style shared by axes,
 * legend, description and limit lines.
 */
public abstract class ComponentBase {
    public boolean enabled = true;
    public float textSize = ChartUtils.convertDpToPixel(10f);
    public int textColor = Color.BLACK;
    public Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float sizeDp) {
        textSize = ChartUtils.convertDpToPixel(sizeDp);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
