/*
 * Builds a screen with a two-column grid of four light functions plus separate SOS and flashlight
 * toggle buttons. Tapping a grid item opens OpenLightActivity with that item's type code. The two
 * buttons share selection state through their isSelected flags, so at most one of them is
 * selected. The button handlers call FlashlightManager's singleton to start or stop SOS and to
 * switch the light on or off.
 */
package com.example.exerciseui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.exerciseui.activity.OpenLightActivity;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.FlashlightManager;
import com.daltezo.ahead.FunctionItem;
import com.daltezo.ahead.FunctionListAdapter;
import com.daltezo.ahead.Logger2;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionFragment extends BaseMvpFragment {

    public RecyclerView itemsRecycler;
    public ImageView textSizeIcon;
    public ImageView sosButton;
    public ImageView flashlightButton;

    public FunctionListAdapter functionAdapter;


    /**
     * Creates the fragment with an empty argument Bundle; no arguments are read back in the shown
     * code.
     */
    public static MoreFunctionFragment newInstance() {
        MoreFunctionFragment mFragment = new MoreFunctionFragment();
        Bundle mBundle = new Bundle();

        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fargment_more_function_layout;
    }

    @Override
    public void initView(View rootView) {
        itemsRecycler = rootView.findViewById(R.id.rv_items);
        textSizeIcon = rootView.findViewById(R.id.iv_text_size);
        sosButton = rootView.findViewById(R.id.iv_sos);
        flashlightButton = rootView.findViewById(R.id.iv_flashlight);

        // INVISIBLE hides the icon but keeps its space in the layout.
        textSizeIcon.setVisibility(View.INVISIBLE);

        itemsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        functionAdapter = new FunctionListAdapter();

        // Uses the adapter position to look up the FunctionItem and passes only its type code to
        // the activity.
        functionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                FunctionItem functionItem = functionAdapter.getItem(position);
                Logger2.debug("DLog", "item:" + functionItem);

                OpenLightActivity.startActivity(getActivity(), functionItem.getType());
            }
        });

        itemsRecycler.setAdapter(functionAdapter);

        List<FunctionItem> data = new ArrayList<>();

        // titlesArray, imgArr and typeArr are parallel arrays. The loop is bounded by
        // titlesArray.length, so a shorter imgArr or typeArr would throw
        // ArrayIndexOutOfBoundsException.
        String[] titlesArray = new String[]{
                "闪关灯",
                "警灯",
                "屏幕灯",
                "警示灯"
        };

        int[] imgArr = new int[]{
                R.drawable.ic_flash_item_bg,
                R.drawable.ic_lamp_item_bg,
                R.drawable.ic_screen_item_bg,
                R.drawable.ic_warning_item_bg
        };

        // Type codes 0 to 3 follow the title order, so "闪关灯" gets 0 and "警示灯" gets 3.
        int[] typeArr = new int[]{
                0, 1, 2, 3
        };

        for (int i = 0; i < titlesArray.length; i++) {
            FunctionItem functionItem = new FunctionItem();
            functionItem.setType(typeArr[i]);
            functionItem.setImgRes(imgArr[i]);
            functionItem.setTitle(titlesArray[i]);
            functionItem.setSelected(false);
            data.add(functionItem);
        }

        // The list is filled after the adapter is attached, so the grid shows all four items once
        // initView finishes.
        functionAdapter.setNewData(data);

        sosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Toggles SOS and always deselects the flashlight button, so the two buttons are
                // never both selected.
                sosButton.setSelected(!sosButton.isSelected());
                flashlightButton.setSelected(false);

                if (true == sosButton.isSelected()) {
                    FlashlightManager.getInstance().startSos(getActivity());
                } else {
                    FlashlightManager.getInstance().stopSos();
                }
            }
        });

        flashlightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Any running SOS is stopped before the flashlight state changes, so the
                // flashlight does not start while SOS is still running.
                if (true == sosButton.isSelected()) {
                    FlashlightManager.getInstance().stopSos();
                }

                sosButton.setSelected(false);
                // The flashlight's new selected state decides whether turnOn or turnOff is called.
                flashlightButton.setSelected(!flashlightButton.isSelected());

                if (true == flashlightButton.isSelected()) {
                    FlashlightManager.getInstance().turnOn(getActivity());
                } else {
                    FlashlightManager.getInstance().turnOff((Context) getActivity());
                }
            }
        });
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }
}
