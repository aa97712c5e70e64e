package com.daltezo.ahead;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * A sport's detail page: the week's bars and today's time (seconds) and calories.
 */
public interface Movement2View extends BaseView {

    void showWeekChart(ArrayList<BarEntry> entries, int... colors);

    void showSportData(int totalSeconds, double totalCalories);

    void showError(String error);
}
