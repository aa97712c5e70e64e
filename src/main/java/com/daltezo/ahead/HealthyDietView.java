package com.daltezo.ahead;

import java.util.List;

/**
 * The diet screen as its presenter sees it.
 */
public interface HealthyDietView extends BaseView {

    /** Today's goals not yet met, then those met. */
    void showFoodLists(List<FoodItem> unfinished, List<FoodItem> finished);

    /** Every goal of the day is met. */
    void showFinished();
}
