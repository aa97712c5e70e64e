/*
 * Bar data set that derives two figures from its entries at construction: the largest stack size,
 * and the total value count with each stacked value counted separately. addEntry widens the y
 * range using an entry's stack sums when it is stacked, or its plain y value otherwise. The
 * remaining getters return the bar styling fields as stored.
 */
package com.daltezo.ahead;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class WeightDataSet extends ColoredDataSet<BarEntry> implements IBarDataSet {

    /**
     * the maximum number of bars that are stacked upon each other, this value
     * is calculated from the Entries that are added to the DataSet
     */
    public int mStackSize = 1;

    /**
     * the color used for drawing the bar shadows
     */
    public int mBarShadowColor = Color.rgb(215, 215, 215);

    /**
     * the width used for drawing borders around the bars
     */
    public float mBarBorderWidth = 0.0f;

    /**
     * the color used for drawing borders around the bars
     */
    public int mBarBorderColor = Color.BLACK;

    /**
     * the alpha value used to draw the highlight indicator bar
     */
    public int mHighLightAlpha = 120;

    /**
     * the overall entry count, including counting each stack-value individually
     */
    public int mEntryCount = 0;

    /**
     * array of labels used to describe the different values of the stacked bars
     */
    public String[] mStackLabels = {"Stack"};

    public WeightDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        this.fillColor = Color.rgb(0, 0, 0);
        // Both computations read only the list passed to the constructor.
        this.computeMaxStackSize(yVals);
        this.countStackEntries(yVals);
    }

    @Override
	public int getStackSize() {
        return this.mStackSize;
    }

    @Override
	public int getHighlightAlpha() {
        return this.mHighLightAlpha;
    }

    @Override
	public float getBarSpace() {
        return mBarBorderWidth;
    }

    @Override
	public boolean isStacked() {
        // This is true only when some entry had more than one y value, since mStackSize starts at
        // 1 and only grows.
        return mStackSize > 1;
    }

    @Override
	public String[] getStackLabels() {
        return mStackLabels;
    }

    @Override
	public int getBarBorderColor() {
        return mBarBorderColor;
    }

    /**
     * counts all values of the Entries, each stack-value individually
     */
    public final void countStackEntries(List<BarEntry> yVals) {
        // The count is reset first so repeated calls do not accumulate, and a non-stacked entry
        // counts as one. Example: entries with no stack, a stack of 2 and a stack of 3 give 1 + 2
        // + 3 = 6.
        mEntryCount = 0;
        for (int i = 0; i < yVals.size(); i++) {
            float[] vals = yVals.get(i).getYVals();
            if (vals == null) mEntryCount++;
            else mEntryCount += vals.length;
        }
    }

    @Override
	public int getStackColor() {
        return mBarShadowColor;
    }

    /**
     * calculates the maximum stacksize that occurs in the Entries array of this
     * DataSet
     */
    public final void computeMaxStackSize(List<BarEntry> yVals) {
        // This never lowers mStackSize, which starts at 1, so for the example above it ends at 3.
        // A later call with smaller stacks keeps the earlier maximum.
        for (int i = 0; i < yVals.size(); i++) {
            float[] vals = yVals.get(i).getYVals();
            if (vals == null) continue;
            if (vals.length > mStackSize) {
                mStackSize = vals.length;
            }
        }
    }

    @Override
    public void addEntry(BarEntry e) {
        // Null entries and entries whose y is NaN are ignored and never reach the superclass.
        if (e == null) return;
        if (Float.isNaN(e.getY())) {
            return;
        }
        if (e.getYVals() == null) {
            if (e.getY() < yMin) {
                yMin = e.getY();
            }
            if (e.getY() > yMax) {
                yMax = e.getY();
            }
        } else {
            // For a stacked entry the range covers the summed negative and positive parts.
            // BarEntry keeps the negative sum as a magnitude, hence the minus. Example: the stack
            // {3, -2, 4} gives a minimum candidate of -2 and a maximum candidate of 7.
            if (-e.getNegativeSum() < yMin) {
                yMin = -e.getNegativeSum();
            }
            if (e.getPositiveSum() > yMax) {
                yMax = e.getPositiveSum();
            }
        }
        // mStackSize and mEntryCount are not updated here, so they still reflect only the
        // constructor's list.
        super.addEntry(e);
    }

}
