package com.daltezo.ahead;

import com.example.movementui.bean.DrinkLotsOfWaterBean;

import java.util.List;

/**
 * The water tab: today's cups and how many were drunk.
 */
public interface DrinkView extends BaseView {

    void showDrinkList(List<DrinkLotsOfWaterBean> list);

    void showDrinkCount(int count);

    void showError(String error);
}
