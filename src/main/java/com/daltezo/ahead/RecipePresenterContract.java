package com.daltezo.ahead;

/**
 * Marks the recipe grid's presenter.
 */
public interface RecipePresenterContract {
}
