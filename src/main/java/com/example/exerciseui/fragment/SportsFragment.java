/*
 * Shows the sports home screen with the total exercise time and three sport tiles. Each time the
 * fragment becomes visible it calls startRecording on SportsPresenter, and onSportDataLoaded
 * writes the received total into the header in whole minutes. Tapping a tile opens
 * SportsCheckInFragment for sport 0, 1 or 2 through the host activity.
 */
package com.example.exerciseui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.SportsView;

import java.util.List;

public class SportsFragment extends BaseMvpFragment implements SportsView {
    /**
     * 总的运动时间
     */
    public TextView allTimeView;
    /**
     * 跳绳
     */
    public ImageView ropeItem;
    /**
     * 游泳
     */
    public ImageView swimItem;
    /**
     * 快走
     */
    public ImageView goFastItem;
    public SportsPresenter presenter;


    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }
    /**
     * Converts seconds to whole minutes by integer division, so 125 seconds shows 2; the null
     * check covers a callback arriving while the view is not bound.
     */
    public final void updateAllTime(int timeInSeconds) {
        int allMinutes = timeInSeconds / 60;
        Logger2.log("upDataAllTime", "time = " + timeInSeconds + " ----> allTime = " + allMinutes);

        if (allTimeView != null) {
            allTimeView.setText(String.format("%d", allMinutes));
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every change to visible, so coming back from a check-in screen asks the
        // presenter again.
        presenter.startRecording();
    }

    @Override
    public void initView(View view) {
        allTimeView = view.findViewById(R.id.tv_all_time);
        ropeItem = view.findViewById(R.id.item_rope_skipping);
        swimItem = view.findViewById(R.id.item_swim);
        goFastItem = view.findViewById(R.id.item_go_fast);
        // All three tiles share initData, which tells them apart by identity and passes the
        // matching sport index.
        ropeItem.setOnClickListener(this::initData);
        swimItem.setOnClickListener(this::initData);
        goFastItem.setOnClickListener(this::initData);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initData(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v == ropeItem) {
            openSportFragment(SportsCheckInFragment.newInstance(0));
        } else if (v == swimItem) {
            openSportFragment(SportsCheckInFragment.newInstance(1));
        } else if (v == goFastItem) {
            openSportFragment(SportsCheckInFragment.newInstance(2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }

    /**
     * Only a BaseMvpActivity host can push the new fragment; with any other host, or none, the tap
     * does nothing.
     */
    public void openSportFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity)
            ((BaseMvpActivity) activity).startFragment(this, fragment);
    }

    @Override
    public void onSportDataLoaded(SportsCheckInEntity entity) {
        // A null entity leaves the displayed total unchanged.
        if (entity != null) {
            updateAllTime(entity.getAllTime());
        }
    }
}
