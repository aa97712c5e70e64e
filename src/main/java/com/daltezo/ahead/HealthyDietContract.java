package com.daltezo.ahead;

/**
 * What the diet screen asks of its presenter.
 */
public interface HealthyDietContract {

    void loadFoodList();

    void updateFoodStatus(FoodItem foodItem, boolean isFinish);
}
