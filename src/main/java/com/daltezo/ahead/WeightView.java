package com.daltezo.ahead;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * The weight screen as its presenter sees it: the week's bars and the average weight line.
 */
public interface WeightView extends BaseView {

    /** Seven bars, Monday 0 to Sunday 6, with one colour per bar in the same order. */
    void showBars(ArrayList<BarEntry> data, int... colors);

    /** This week's average (kg) and the comparison with last week ("" when there is none). */
    void showAverageWeight(int weight, String week);
}
