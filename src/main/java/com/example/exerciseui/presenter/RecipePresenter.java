/*
 * Presenter for a RecipeView that hands out recipes from the shared RecipeRepository instance.
 */
package com.example.exerciseui.presenter;

import android.content.Context;

import com.example.exerciseui.bean.RecipeBean;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.RecipePresenterContract;
import com.daltezo.ahead.RecipeRepository;
import com.daltezo.ahead.RecipeView;

import java.util.List;

public class RecipePresenter extends BasePresenter<RecipeView> implements RecipePresenterContract{

    public RecipePresenter(Context context) {
        super(context);
    }

    /**
     * Returns the list from getRecipes as is, with no filtering or copying of its own and no call
     * to the view.
     */
    public List<RecipeBean> getRecipeList() {
        RecipeRepository repository= RecipeRepository.getInstance();
        List<RecipeBean> result=repository.getRecipes();
        return result;
    }
}
