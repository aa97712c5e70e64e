/*
 * Plain data entity for one food entry: a text, a boolean status and an int sign.
 * HealthyDietBeanDao stores lists of these in one text column through FoodListConverter.
 */
package com.example.libmarketui.bean;

import com.evvemex.base.framework.BaseEntity;

public class FoodInformationBean extends BaseEntity {
    public String foodInformation;

    public boolean foodStatus;

    public int foodSign;

    public String getFoodInformation() {
        return this.foodInformation;
    }

    public int getFoodSign() {
        return this.foodSign;
    }

    public boolean isFoodStatus() {
        return this.foodStatus;
    }

    public void setFoodInformation(String foodInformation) {
        this.foodInformation = foodInformation;
    }

    public void setFoodSign(int foodSign) {
        this.foodSign = foodSign;
    }

    public void setFoodStatus(boolean foodStatus) {
        this.foodStatus = foodStatus;
    }
}
