package com.daltezo.ahead;

import com.example.libmarketui.bean.FoodInformationBean;
import java.util.List;

/**
 * One day of the healthy-diet goals (table HEALTHY_DIET_BEAN, one row per day keyed by the day's
 * midnight in DATE): whether all goals are met and the food goals with their state.
 */
public class HealthyDietEntity {
    public Long id;
    public Long date;
    public boolean nutritionalIndicators;
    public List<FoodInformationBean> lowFatFruitsAndVegetables;

    public HealthyDietEntity() {
    }

    public HealthyDietEntity(Long id, Long date, boolean nutritionalIndicators, List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.id = id;
        this.date = date;
        this.nutritionalIndicators = nutritionalIndicators;
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public boolean isNutritionalIndicators() {
        return nutritionalIndicators;
    }

    public void setNutritionalIndicators(boolean nutritionalIndicators) {
        this.nutritionalIndicators = nutritionalIndicators;
    }

    public List<FoodInformationBean> getLowFatFruitsAndVegetables() {
        return lowFatFruitsAndVegetables;
    }

    public void setLowFatFruitsAndVegetables(List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }

    // The names the diet screens use for the same columns.

    public void setFinished(boolean value) {
        nutritionalIndicators = value;
    }

    public List<FoodInformationBean> getFoods() {
        return lowFatFruitsAndVegetables;
    }

    public void setFoods(List<FoodInformationBean> value) {
        lowFatFruitsAndVegetables = value;
    }
}
