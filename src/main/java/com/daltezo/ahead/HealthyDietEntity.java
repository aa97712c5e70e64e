package com.daltezo.ahead;

import com.example.libmarketui.bean.FoodInformationBean;

import java.util.List;

/**
 * One day of HEALTHY_DIET_BEAN (see HealthyDietBeanDao): whether the day's goals are all met, and
 * the eight food goals, stored as one text column through FoodListConverter.
 */
public class HealthyDietEntity {

    public Long id;
    public Long date;
    public boolean nutritionalIndicators;
    public List<FoodInformationBean> lowFatFruitsAndVegetables;

    public HealthyDietEntity() {
    }

    public HealthyDietEntity(Long id, Long date, boolean nutritionalIndicators,
                             List<FoodInformationBean> lowFatFruitsAndVegetables) {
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
}
