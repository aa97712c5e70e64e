package com.daltezo.ahead;

/**
 * What the weight screen asks of its presenter.
 */
public interface WeightContract {

    void saveTodayWeight(float weight);

    int getTargetWeight();

    void setTargetWeight(float target);

    float getTodayWeight();

    String[] getWeekDayLabels();

    void refreshChart();
}
