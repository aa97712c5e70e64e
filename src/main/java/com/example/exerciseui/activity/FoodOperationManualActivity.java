/*
 * Shows one recipe's title, image, ingredients and preparation text, all read from a RecipeBean
 * that callers pass through startActivity as an intent extra. When the extra is missing, no recipe
 * data is filled in and the title stays blank. The back icon only finishes the activity.
 */
package com.example.exerciseui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.RecipeBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class FoodOperationManualActivity extends BaseMvpActivity {

    public TextView titleText;
    public ImageView imageView;
    public TextView ingredientsText;
    public TextView practiceText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_operation_manual;
    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.iv_img);
        ingredientsText = findViewById(R.id.tv_ingredients);
        practiceText = findViewById(R.id.tv_practice);
        titleText = findViewById(R.id.tv_title);
        // Cleared first so the title stays blank when the intent carries no recipe.
        titleText.setText("");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read under the same EXTRA_KEY that startActivity writes. Only a non-null bean fills the
        // four views.
        RecipeBean recipeBean = getIntent().getParcelableExtra(EXTRA_KEY);
        if (recipeBean != null) {
            titleText.setText(recipeBean.getRecipeItemTitle());
            imageView.setImageResource(recipeBean.getImgPresentRes());
            ingredientsText.setText(recipeBean.getIngredients());
            practiceText.setText(recipeBean.getPractice());
        }
    }

    private static final String EXTRA_KEY = "info_extra_key_food";

    /**
     * Stores the bean under EXTRA_KEY. initView reads it back with getParcelableExtra, so the bean
     * must be parcelable.
     */
    public static void startActivity(Context context, RecipeBean recipeBean) {
        Intent intent = new Intent(context, FoodOperationManualActivity.class);
        intent.putExtra(EXTRA_KEY, recipeBean);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Gives the status bar dark text and uses the layout's v_status view as the status bar's
        // placeholder.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }
}
