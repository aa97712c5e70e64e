package com.daltezo.ahead;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Gold look of coin amounts: the text is painted with a light-to-deep gold gradient from top to
 * bottom.
 */
public class GoldTextUtils {

    public static void applyStyle(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView == null) {
                continue;
            }
            float height = textView.getTextSize();
            textView.getPaint().setShader(new LinearGradient(0, 0, 0, height,
                    Color.parseColor("#FFF3B0"), Color.parseColor("#FFB300"), Shader.TileMode.CLAMP));
            textView.invalidate();
        }
    }
}
