package com.daltezo.ahead;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the shape of one scatter point at a pixel (MPAndroidChart's IShapeRenderer).
 */
public interface ShapeRenderer {

    void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint);
}
