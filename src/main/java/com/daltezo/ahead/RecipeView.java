package com.daltezo.ahead;

/**
 * View of the recipe grid.
 */
public interface RecipeView extends BaseView {
}
