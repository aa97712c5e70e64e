/*
 * Shows a weight log list and lets the user add a new weight. initPresenters creates the
 * presenter, and initView looks up the views, attaches a vertical list to the adapter, wires the
 * back button and the bottom bar, and then asks the presenter to load data. Results come back
 * through showWeightList, which replaces the adapter's contents. Tapping the bottom bar opens an
 * input dialog that passes the entered weight to the presenter and bumps a weight-record counter
 * in storage.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.libmarketui.R;
import com.example.movementui.bean.WeightDiaryBean;
import com.example.movementui.dialog.AddWeightDialog;
import com.example.movementui.presenter.WeightDiaryPresent;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.SportsStorage;
import com.daltezo.ahead.WeightDiaryAdapter;
import com.daltezo.ahead.WeightDiaryView;

import java.util.List;

/**
 * @Description : 体重日志
 */
public class WeightDiaryFragment extends BaseMvpFragment implements WeightDiaryView {

    /**
     * Assigned in initPresenters; initView calls loadData on it as its last step, so
     * initPresenters has to run before initView or that call throws a NullPointerException.
     */
    public WeightDiaryPresent presenter;
    public RecyclerView recyclerView;
    public WeightDiaryAdapter adapter;
    public LinearLayout bottomLayout;
    public ImageView backButton;

    /**
     * Static accessor that the dialog listener uses to reach the presenter from inside its
     * anonymous class, via WeightDiaryFragment.this.
     */
    public static WeightDiaryPresent getWeightPresenter(WeightDiaryFragment fragment) {
        return fragment.presenter;
    }

    public static WeightDiaryFragment newInstance() {
        // The Bundle is empty, and the fragment reads no arguments from it.
        Bundle args = new Bundle();
        WeightDiaryFragment fragment = new WeightDiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight_diary;
    }

    @Override
    public void initData(View contentView) {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Has ImmersionBar size the v_status view for the status bar and switch the status bar
        // icons to a dark colour.
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new WeightDiaryPresent(getContext());
        // Adding the presenter to the list passes it to the base class together with any other
        // presenters.
        presenters.add(presenter);
    }

    @Override
    public void initView(View contentView) {

        recyclerView = contentView.findViewById(R.id.rv_weight_diary);
        bottomLayout = contentView.findViewById(R.id.ll_bottom_layout);
        backButton = contentView.findViewById(R.id.iv_back);

        adapter = new WeightDiaryAdapter();
        recyclerView = contentView.findViewById(R.id.rv_weight_diary);

        adapter = new WeightDiaryAdapter();
        // LinearLayoutManager lays items out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Binding after setAdapter ties the adapter to this RecyclerView; showWeightList later
        // swaps its data through setNewData.
        adapter.bindToRecyclerView(recyclerView);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is created on every tap and shown under a fixed tag; its listener
                // is set right after show().
                AddWeightDialog dialog = AddWeightDialog.newInstance();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                dialog.show(fragmentManager, "AddWeightDialog");
                dialog.setListener(new AddWeightDialog.WeightInputListener() {
                    @Override
                    public void onWeightSet(float weight) {
                        Logger2.debug("WeightDiaryFragment", "weight = " + weight);
                        // The weight goes to the presenter first, then the storage counter is
                        // incremented; this callback does not reload the list, so any visible
                        // change has to arrive through showWeightList.
                        getWeightPresenter(WeightDiaryFragment.this).setWeight(weight);
                        SportsStorage.addWeightRecord();
                    }
                });
            }
        });

        // Runs last, so the adapter and listeners exist before results come back through
        // showWeightList.
        presenter.loadData();

    }

    @Override
    public void showWeightList(List<WeightDiaryBean> weightList) {
        // setNewData replaces the whole list with weightList rather than appending to it.
        adapter.setNewData(weightList);
    }

    @Override
    public void showError(String error) {

    }
}
