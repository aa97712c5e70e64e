/*
 * Red-envelope page reached by shaking, built on BaseRedBagFragment. Its overrides give the base
 * class the layout, ad container, slot and page names and request id. The base loads an ad after
 * setting up listeners, and the open image is animated in when the view is built. The countdown
 * callbacks do nothing, the countdown is not disabled and no next ad is offered. Tapping the open
 * image calls reportNoAutoSwitch.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltezo.ahead.R;

/**
 * 摇一摇红包页
 */
public class ShakeRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.ad_container)
    public FrameLayout mFlAdContainer;

    public static ShakeRedBagFragment newInstance() {
        Bundle args = new Bundle();
        ShakeRedBagFragment fragment = new ShakeRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492896;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The ad is requested after the base listeners are in place; the base class decides where
        // it goes through obtainAdContainer.
        adController.loadAd(getActivity(), 1, false, null);
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void initView(View view) {
        showWithAnimation(iv_open);
    }

    @Override
    public ViewGroup obtainAdContainer() {
        // Gives the base class the FrameLayout where the loaded ad is placed.
        return mFlAdContainer;
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                reportNoAutoSwitch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountDownTick(long millisUntilFinished) {

    }

    @Override
    public void onCountDownFinished() {
    }

    @Override
    public boolean isCountDownDisabled() {
        return false;
    }

    @Override
    public boolean hasNextAd() {
        return false;
    }

    @Override
    public String getSlotName() {
        // The slot name and page name are the same string.
        return "shakeredenvelope";
    }

    @Override
    public String getPageName() {
        return "shakeredenvelope";
    }

    @Override
    public long getRequestId() {
        return 128L;
    }
}
