package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.daltezo.ahead.FloatFormatter;
import com.daltezo.ahead.KgAxisFormatter;
import com.daltezo.ahead.ReusablePoint;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet (with its BaseDataSet part): the entries of one series,
 * their x and y bounds, the lookups by x and the series' drawing settings. The entries are taken
 * to be in ascending x, as MPAndroidChart expects. Settings that no caller changes keep
 * MPAndroidChart's defaults: left axis, visible, black value text of 17 px, icons on.
 */
public abstract class DataSet<T extends Entry> {

    /** Which side of an x value a lookup may settle on when no entry sits exactly there. */
    public enum Rounding {UP, DOWN, CLOSEST}

    public final List<T> entries;
    public String label;
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;

    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean highlightOn = true;
    private final KgAxisFormatter valueFormatter = new FloatFormatter(1);
    private final ReusablePoint iconsOffset = new ReusablePoint(0f, 0f);

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        for (T e : this.entries) {
            calcMinMax(e);
        }
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getEntryIndex(Entry e) {
        return entries.indexOf(e);
    }

    public void addEntry(T e) {
        if (e == null) return;
        entries.add(e);
        calcMinMax(e);
    }

    /** Widens the x and y bounds to take in the entry. */
    public void calcMinMax(T e) {
        if (e.getX() < xMin) xMin = e.getX();
        if (e.getX() > xMax) xMax = e.getX();
        if (e.getY() < yMin) yMin = e.getY();
        if (e.getY() > yMax) yMax = e.getY();
    }

    /** Recomputes the y bounds from the entries whose x lies in [fromX, toX]. */
    public void calcMinMaxY(float fromX, float toX) {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        for (T e : entries) {
            if (e.getX() < fromX || e.getX() > toX) continue;
            if (e.getY() < yMin) yMin = e.getY();
            if (e.getY() > yMax) yMax = e.getY();
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** All entries whose x equals the given x. */
    public List<T> getEntriesForX(float x) {
        List<T> found = new ArrayList<>();
        for (T e : entries) {
            if (e.getX() == x) found.add(e);
        }
        return found;
    }

    /**
     * The entry nearest to x on the side the rounding allows (UP: x or above, DOWN: x or below),
     * or the nearest of all when that side holds none. Among entries at the same distance, the one
     * whose y is nearest to closestToY wins, unless that is NaN.
     */
    public T getEntryForX(float x, float closestToY, Rounding rounding) {
        T closest = null;
        T onSide = null;
        for (T e : entries) {
            float d = e.getX() - x;
            if (isCloser(e, closest, x, closestToY)) closest = e;
            boolean side = rounding == Rounding.UP ? d >= 0 : rounding != Rounding.DOWN || d <= 0;
            if (side && isCloser(e, onSide, x, closestToY)) onSide = e;
        }
        return onSide != null ? onSide : closest;
    }

    private boolean isCloser(T e, T best, float x, float y) {
        if (best == null) return true;
        float d = Math.abs(e.getX() - x);
        float bestD = Math.abs(best.getX() - x);
        return d < bestD || d == bestD && !Float.isNaN(y) && Math.abs(e.getY() - y) < Math.abs(best.getY() - y);
    }

    public T getEntryForXValue(float x, float closestToY) {
        return getEntryForX(x, closestToY, Rounding.CLOSEST);
    }

    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColor(int color) {
        setColors(color);
    }

    /** The colour for the entry at index; the colours repeat when there are fewer of them. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightOn = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightOn;
    }

    public boolean isVisible() {
        return true;
    }

    public KgAxisFormatter getValueFormatter() {
        return valueFormatter;
    }

    public int getValueTextColor(int index) {
        return Color.BLACK;
    }

    public float getValueTextSize() {
        return 17f;
    }

    public boolean isDrawIconsEnabled() {
        return true;
    }

    public ReusablePoint getIconsOffset() {
        return iconsOffset;
    }
}
