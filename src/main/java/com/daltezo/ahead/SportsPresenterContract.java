package com.daltezo.ahead;

/**
 * Marks the exercise screens' presenter.
 */
public interface SportsPresenterContract {
}
