package com.daltezo.ahead.bean.db;

/**
 * One day of the health tools, keyed by its "yyyy.MM.dd" date: steps, weight, BMI and sex, the
 * calories of running, brisk walking and in total, and the number of diet goals met.
 */
public class StepCountBean {
    public Long id;
    public String date;
    public int count;
    public float weight;
    public float bmi;
    public int sex;
    public int runningCalories;
    public int briskWalkingCalories;
    public int totalCalories;
    public int nutrientIntakeBumber;

    public StepCountBean() {
    }

    public StepCountBean(Long id, String date, int count, float weight, float bmi, int sex, int runningCalories,
                         int briskWalkingCalories, int totalCalories, int nutrientIntakeBumber) {
        this.id = id;
        this.date = date;
        this.count = count;
        this.weight = weight;
        this.bmi = bmi;
        this.sex = sex;
        this.runningCalories = runningCalories;
        this.briskWalkingCalories = briskWalkingCalories;
        this.totalCalories = totalCalories;
        this.nutrientIntakeBumber = nutrientIntakeBumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRunningCalories() {
        return runningCalories;
    }

    public void setRunningCalories(int runningCalories) {
        this.runningCalories = runningCalories;
    }

    public int getBriskWalkingCalories() {
        return briskWalkingCalories;
    }

    public void setBriskWalkingCalories(int briskWalkingCalories) {
        this.briskWalkingCalories = briskWalkingCalories;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getNutrientIntakeBumber() {
        return nutrientIntakeBumber;
    }

    public void setNutrientIntakeBumber(int nutrientIntakeBumber) {
        this.nutrientIntakeBumber = nutrientIntakeBumber;
    }
}
