/*
 * Tracks water intake against targetCount, eight by default. initView sets up the record list and
 * asks the presenter for the current records. The presenter reports back through the DrinkView
 * methods showDrinkList and showDrinkCount, which refresh the adapter and drinkCount. A press on
 * the drink button asks the presenter to save another drink until drinkCount reaches targetCount,
 * and shows a congratulation toast from then on.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.presenter.DrinkLotsOfWaterPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.DrinkView;
import com.daltezo.ahead.WaterRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrinkLotsOfWaterFragment extends BaseMvpFragment implements DrinkView {
    public RecyclerView drinkList;
    public List<DrinkLotsOfWaterBean> waterList;
    public WaterRecordAdapter adapter;
    public ImageView drinkButton;
    /**
     * Default goal; showDrinkCount compares against it with == while the button handler uses >=.
     */
    public int targetCount = 8;
    /**
     * Set only by showDrinkCount, so it stays 0 until the presenter reports a count, and presses
     * before then ask to save.
     */
    public int drinkCount;
    public com.example.movementui.presenter.DrinkLotsOfWaterPresenter presenter;

    public static DrinkLotsOfWaterFragment newInstance() {

        Bundle args = new Bundle();

        DrinkLotsOfWaterFragment fragment = new DrinkLotsOfWaterFragment();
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
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void showDrinkList(List<DrinkLotsOfWaterBean> list) {
        // A null list leaves the shown records as they are.
        if (list == null) {
            return;
        }
        if (waterList == null) {
            waterList = new ArrayList<>();
        }
        // The previous list is emptied before the field is pointed at the new one, which the
        // adapter then displays.
        waterList.clear();
        waterList = list;
        adapter.setNewData(waterList);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // presenter is assigned here and used in initView, so this must run before initView.
        presenters.add(presenter = new DrinkLotsOfWaterPresenter(getContext()));

    }

    @Override
    public void showDrinkCount(int count) {
        drinkCount = count;
        // The toast shows only on an exact match: a report of 8 with the default target shows it,
        // 9 does not.
        if (drinkCount == targetCount) {
            Toast toast = Toast.makeText(getContext(), "恭喜~今日喝水打卡成功！", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fargment_drink_lots_of_water;
    }

    @Override
    public void initView(View view) {
        drinkButton = view.findViewById(R.id.img_drink_btn);
        drinkList = view.findViewById(R.id.rv_drink_list);
        adapter = new WaterRecordAdapter();
        drinkList.setLayoutManager(new LinearLayoutManager(getContext()));
        drinkList.setAdapter(adapter);
        adapter.bindToRecyclerView(drinkList);
        drinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press saves another drink while drinkCount is below targetCount; once the
                // eighth is saved a press just shows the toast.
                if (drinkCount >= targetCount) {
                    Toast toast = Toast.makeText(getContext(), "恭喜~今日喝水打卡成功！", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    presenter.requestSaveDrink();
                }

            }
        });
        // Queried last, after the adapter is attached, so records delivered to showDrinkList have
        // an adapter to fill.
        presenter.requestDrinkQuery();
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void showError(String error) {
    }
}
