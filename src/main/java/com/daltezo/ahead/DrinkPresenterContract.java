package com.daltezo.ahead;

/**
 * Reads today's cups and records one more.
 */
public interface DrinkPresenterContract {

    void requestDrinkQuery();

    void requestSaveDrink();
}
