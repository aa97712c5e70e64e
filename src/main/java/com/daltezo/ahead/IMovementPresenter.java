package com.daltezo.ahead;

/**
 * Loads today's record for the movement home tab.
 */
public interface IMovementPresenter {

    void loadData();
}
