/*
 * Shows today's foods in a top list and the foods already taken in a bottom list, and records how
 * many were taken. HealthyDietPresenter loads both lists each time the fragment becomes visible.
 * The lists come back through showFoodLists, which fills the two DietAdapters, hides the bottom
 * section when history is empty and stores the history count in today's StepCountBean. Tapping the
 * action button on a top row checks that food and on a bottom row unchecks it, and both changes go
 * to the presenter. showFinished shows a toast view briefly.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.DietAdapter;
import com.daltezo.ahead.FoodItem;
import com.daltezo.ahead.HealthyDietView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.mvp.model.StepCountModel;
import com.daltezo.ahead.mvp.presenter.HealthyDietPresenter;

import java.text.ParseException;
import java.util.List;

public class DietFragment extends BaseMvpFragment implements HealthyDietView {
    /**
     * Created in initPresenters and added to the list that method receives; onVisible and both row
     * listeners call it.
     */
    public HealthyDietPresenter presenter;
    public DietAdapter topAdapter;
    public DietAdapter bottomAdapter;
    @BindView(R.id.mBottomLy)
    public ConstraintLayout mBottomLy;
    @BindView(R.id.mLyToast)
    public View mLyToast;
    @BindView(R.id.mRvTop)
    public RecyclerView mRvTop;
    public static DietFragment newInstance() {
        Bundle args = new Bundle();
        DietFragment fragment = new DietFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // The status bar spacer is the imStatusBarView view, and the status bar uses dark icons
        // and text.
        ImmersionBar.with(this).statusBarView(R.id.imStatusBarView).statusBarDarkFont(true).init();
    }

    @BindView(R.id.mRvBottom)
    public RecyclerView mRvBottom;
    @Override
    public void setupListeners() {

    }

    /**
     * Runs from initView. Both adapters must exist before showFoodLists calls setNewData on them.
     */
    public final void initRecyclerViews() {
        topAdapter = new DietAdapter();
        topAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View v, int position) {
                // Only the row's intake button counts; taps elsewhere on a row do nothing.
                if (R.id.tv_operate_active == v.getId()) {
                    FoodItem item = topAdapter.getItem(position);
                    item.setChecked(true);
                    // isLast is true when the list is null, empty or holds exactly one item. With
                    // one item, 1 - 1 == 0 gives true; with three items it is false.
                    boolean isLast = topAdapter.getData() == null || topAdapter.getData().isEmpty() || (topAdapter.getData().size()-1) == 0;
                    presenter.updateFoodStatus(item, isLast);

                }
            }
        });
        mRvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRvTop.setAdapter(topAdapter);

        bottomAdapter = new DietAdapter();
        bottomAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View v, int position) {
                if (R.id.tv_operate_active == v.getId()) {
                    FoodItem item = bottomAdapter.getItem(position);
                    // Unchecking from the history list never counts as finishing, so false is
                    // passed.
                    item.setChecked(false);
                    presenter.updateFoodStatus(item,false);
                }
            }
        });
        mRvBottom.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRvBottom.setAdapter(bottomAdapter);
    }

    @Override
    public int getLayoutId() {
        return 2131493059;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new HealthyDietPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The lists are requested again each time the fragment becomes visible, so changes made
        // elsewhere show up.
        presenter.loadFoodList();
    }

    @Override
    public void initView(View mRoot) {
        initRecyclerViews();
    }

    @Override
    public void initData(View mRoot) {

    }

    @Override public void showFinished() {
        mLyToast.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLyToast, View.VISIBLE);
        // The toast view is hidden on the UI thread after the 2000 delay passed to runUITask.
        ThreadPool.runUITask(new Runnable() {
            @Override public void run() {
                mLyToast.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLyToast, View.GONE);
            }
        }, 2000);
    }

    @Override public void showFoodLists(List<FoodItem> foods, List<FoodItem> historyFoods) {
        topAdapter.setNewData(foods);
        bottomAdapter.setNewData(historyFoods);
        // The history section is hidden when there is no history and shown otherwise.
        int visibility = historyFoods == null || historyFoods.isEmpty() ? View.GONE : View.VISIBLE;
        mBottomLy.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mBottomLy, visibility);
        try {
            // The number of foods in the history list becomes today's nutrient intake count; a
            // ParseException is only printed.
            saveNutrientIntake(historyFoods.size());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    public final void saveNutrientIntake(int number) throws ParseException {
        String todayDate = StepCountModel.getInstance(getContext()).getTodayDate();
        // Today's date, in the model's own format, is the key for the existing record.
        StepCountBean nutrientIntake = StepCountModel.getInstance(getActivity()).queryByDate(todayDate);
        boolean isNew = nutrientIntake == null;
        if (nutrientIntake == null) {
            nutrientIntake = new StepCountBean();
        }
        nutrientIntake.setNutrientIntakeBumber(number);
        // An existing record is updated through update3. A new record gets today's date before
        // save, so the next queryByDate finds it.
        if (!isNew) {
            StepCountModel.getInstance(getContext()).update3(nutrientIntake);
        } else {
            nutrientIntake.setDate(StepCountModel.getInstance(getContext()).getTodayDate());
            StepCountModel.getInstance(getContext()).save(nutrientIntake);
        }
    }
}
