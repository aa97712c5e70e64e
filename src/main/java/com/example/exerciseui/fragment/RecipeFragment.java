/*
 * Lists recipe articles in a two-column grid and opens FoodOperationManualActivity with the chosen
 * RecipeBean when an item child view is clicked. The data comes from a RecipePresenter, which
 * initPresenters creates and registers with the base fragment. initView then reads the presenter's
 * list, so initPresenters must run before initView.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.exerciseui.activity.FoodOperationManualActivity;
import com.example.exerciseui.bean.RecipeBean;
import com.example.exerciseui.presenter.RecipePresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.RecipeListAdapter;
import com.daltezo.ahead.RecipeView;

import java.util.List;

public class RecipeFragment extends BaseMvpFragment implements RecipeView {

    // 文章列表
    public RecyclerView newsRecycler;

    /**
     * Set only in initPresenters; if initView runs first, the getRecipeList call throws
     * NullPointerException.
     */
    public RecipePresenter presenter;

    public RecipeListAdapter recipeAdapter;

    public static RecipeFragment newInstance() {
        Bundle args = new Bundle();

        RecipeFragment fragment = new RecipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void initView(View rootView) {
        newsRecycler = rootView.findViewById(R.id.rv_news);

        recipeAdapter = new RecipeListAdapter();
        // 网格布局，两列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        newsRecycler.setLayoutManager(gridLayoutManager);
        newsRecycler.setAdapter(recipeAdapter);

        // The listener handles clicks on child views inside an item, not on the whole item.
        recipeAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                RecipeBean recipeBean = recipeAdapter.getItem(position);

                // The whole RecipeBean is handed to the activity, which can carry it because
                // RecipeBean is Parcelable.
                FoodOperationManualActivity.startActivity(getActivity(), recipeBean);
            }
        });

        recipeAdapter.bindToRecyclerView(newsRecycler);
        // The presenter's list replaces the adapter's data in one call; this fragment adds no
        // refresh or paging.
        recipeAdapter.setNewData(presenter.getRecipeList());
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter is stored in the field and added to the base fragment's list in the same
        // statement, so both refer to the same instance.
        presenters.add(presenter = new RecipePresenter(getActivity()));
    }
}
