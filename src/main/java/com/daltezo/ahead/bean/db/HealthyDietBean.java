package com.daltezo.ahead.bean.db;

import com.example.libmarketui.bean.FoodInformationBean;

import java.util.List;

/**
 * One day of the healthy-diet goals (table HEALTHY_DIET_BEAN): the day's start in milliseconds,
 * whether every goal is met, and the goals with their states.
 */
public class HealthyDietBean {
    public Long id;
    public Long date;
    public boolean nutritionalIndicators;
    public List<FoodInformationBean> lowFatFruitsAndVegetables;

    public HealthyDietBean() {
    }

    public HealthyDietBean(Long id, Long date, boolean nutritionalIndicators, List<FoodInformationBean> lowFatFruitsAndVegetables) {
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
