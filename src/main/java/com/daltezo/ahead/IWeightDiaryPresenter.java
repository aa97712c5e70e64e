package com.daltezo.ahead;

/**
 * Loads the weight diary.
 */
public interface IWeightDiaryPresenter {

    void loadData();
}
