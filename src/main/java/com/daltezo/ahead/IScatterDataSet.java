package com.daltezo.ahead;

import com.github.mikephil.charting.data.Entry;

/**
 * A scatter data set (MPAndroidChart's IScatterDataSet): the size of its point shapes and the
 * renderer that draws them.
 */
public interface IScatterDataSet extends DashedDataSet<Entry> {

    float getScatterShapeSize();

    ShapeRenderer getShapeRenderer();
}
