package com.daltezo.ahead;

import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/** TEMPORARY (issue 6 writes the real one): the fifth tab's fragment, so issue 19 can run its tests. */
public class FragmentProvider {
    public static FragmentProvider instance;

    public static FragmentProvider getInstance() {
        if (instance == null) instance = new FragmentProvider();
        return instance;
    }

    public BaseMvpFragment getFragment() {
        return new Page();
    }

    public void release() {
    }

    public static class Page extends BaseMvpFragment {
        @Override public void initPresenters(List<BasePresenter> presenters) { }
        @Override public void initView(View view) { }
        @Override public void initData(View view) { }
        @Override public int getLayoutId() { return com.example.libmarketui.R.layout.fragment_recipe; }
        @Override public void setupListeners() { }
    }
}
