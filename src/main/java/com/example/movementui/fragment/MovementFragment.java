/*
 * Shows exercise totals, a two-column grid of sports, a four-column grid of habits and a list of
 * sport records, with MovementPresenter supplying the data. The base fragment calls initPresenters
 * to create the presenter and initView to find the views and wire the adapters. Each time the
 * fragment becomes visible, onVisible asks the presenter to load data, and the presenter answers
 * through the MovementView callbacks (the show methods). The habits field is shared between
 * showHabitList and the habit click listener, and tapping a sport opens a MovementFragment2
 * through the host activity.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.example.movementui.presenter.MovementPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.HabitAdapter;
import com.daltezo.ahead.MovementBean;
import com.daltezo.ahead.MovementView;
import com.daltezo.ahead.SportRecordAdapter;
import com.daltezo.ahead.SportsListAdapter;
import com.daltezo.ahead.SportsStorage;

import java.util.ArrayList;
import java.util.List;

public class MovementFragment extends BaseMvpFragment implements MovementView {

    /**
     * Created in initPresenters and used by onVisible and the habit click listener.
     */
    public MovementPresenter presenter;

    public TextView allTimeView;
    public TextView kcalView;
    public TextView sportDayView;
    public TextView firstSportDateView;

    public RecyclerView sportsListView;
    public SportsListAdapter sportsListAdapter;

    public RecyclerView habitListView;
    public HabitAdapter habitAdapter;
    /**
     * Set by showHabitList. The habit click listener indexes into it by adapter position, so it
     * must match the list the habit adapter shows.
     */
    public List<HabitBean> habits;

    public RecyclerView sportRecordList;
    public SportRecordAdapter sportRecordAdapter;

    public ImageView noRecordImage;

    public static MovementFragment newInstance() {
        Bundle args = new Bundle();
        MovementFragment fragment = new MovementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initView(View view) {
        allTimeView = (TextView) view.findViewById(R.id.tv_all_time);
        kcalView = (TextView) view.findViewById(R.id.tv_all_kcal);

        sportsListView = (RecyclerView) view.findViewById(R.id.rv_sports_list);
        sportsListAdapter = new SportsListAdapter();
        // A tap on the third cell in reading order gives position 2, and that position is passed
        // as is to MovementFragment2.newInstance.
        sportsListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        sportsListView.setAdapter(sportsListAdapter);
        sportsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                openFragment(MovementFragment2.newInstance(position));
            }
        });
        sportsListAdapter.bindToRecyclerView(sportsListView);

        habitListView = (RecyclerView) view.findViewById(R.id.rv_habit_list);
        habitAdapter = new HabitAdapter();
        habitListView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        habitListView.setAdapter(habitAdapter);
        // HabitAdapter hands taps on the whole item to the child-click listener.
        habitAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Completed habits cannot be selected again
                if (habits.get(position).isCompletion()) {
                    return;
                }
                // Only habits that are not completed get here. The presenter receives the raw
                // adapter position, not a habit object.
                presenter.setSelectedHabit(position);
            }
        });
        habitAdapter.bindToRecyclerView(habitListView);

        sportRecordList = (RecyclerView) view.findViewById(R.id.rv_sport_record_list);
        sportRecordAdapter = new SportRecordAdapter();
        sportRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        sportRecordList.setAdapter(sportRecordAdapter);
        sportRecordAdapter.bindToRecyclerView(sportRecordList);

        noRecordImage = (ImageView) view.findViewById(R.id.img_no_record);

        firstSportDateView = (TextView) view.findViewById(R.id.tv_first_sport_date);
        sportDayView = (TextView) view.findViewById(R.id.tv_sport_day);
        // The first sport date is written only once, here. The sport day count is refreshed on
        // every onVisible instead.
        firstSportDateView.setText(SportsStorage.getFirstOpenTime());
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // This runs every time the fragment becomes visible, so the data is reloaded on each
        // return to this screen. The null check keeps the count update from failing if onVisible
        // runs before initView has found the view.
        presenter.loadData();
        if (sportDayView != null) {
            sportDayView.setText(String.valueOf(SportsStorage.getSportsCount()));
        }
    }

    @Override
    public void showSportsList(List<SportsListBean> beans) {
        sportsListAdapter.setNewData(beans);
    }

    @Override
    public void showHabitList(List<HabitBean> habits) {
        // A null list keeps the previous habits and the adapter contents unchanged.
        if (habits == null) {
            return;
        }
        if (this.habits == null) {
            this.habits = new ArrayList<>();
        }
        this.habits.clear();
        // After the old list is cleared, the field refers to the incoming list object itself. The
        // adapter and the click listener then both read that object.
        this.habits = habits;
        habitAdapter.setNewData(this.habits);
    }

    @Override
    public void showRecord(MovementBean bean) {
        if (allTimeView != null) {
            // Integer division drops the remainder, so an all-time value of 150 shows as 2.
            int min = bean.getAllTime() / 60;
            allTimeView.setText(String.format("%d", min));
        }
        if (kcalView != null) {
            // The value is rounded to two decimals in the default locale, so 3.14159 shows as
            // 3.14, and the decimal separator follows the device locale.
            kcalView.setText(String.format("%.2f", bean.getAllKcal()));
        }
    }

    @Override
    public void showSportRecords(List<SportsRecordBean> records) {
        // This and showNoSportRecords set the image and the list to opposite visibility. The empty
        // case hides the list but leaves its old adapter data in place.
        noRecordImage.setVisibility(View.GONE);
        sportRecordList.setVisibility(View.VISIBLE);
        sportRecordAdapter.setNewData(records);
    }

    @Override
    public void showNoSportRecords() {
        noRecordImage.setVisibility(View.VISIBLE);
        sportRecordList.setVisibility(View.GONE);
    }

    @Override
    public void showError(String err) {
        // Errors are only written to the log; nothing is shown to the user.
        Log.e("Error :", " -------------------------> " + err + " <------------------------- ");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movement;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new MovementPresenter(getContext());
        // Adding the presenter to the supplied list hands it to the base fragment, which manages
        // the registered presenters.
        presenters.add(presenter);
    }

    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // If the host activity is not a BaseMvpActivity, the tap does nothing.
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.startFragment(MovementFragment.this, fragment);
        }
    }
}
