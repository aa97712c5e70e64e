package com.daltezo.ahead;

/**
 * What the weight screen asks of its presenter.
 */
public interface WeightContract {

    void saveTodayWeight(float weight);

    float getTargetWeight();

    void setTargetWeight(float target);

    float getTodayWeight();

    String[] getWeekDayLabels();

    void refreshChart();
}
