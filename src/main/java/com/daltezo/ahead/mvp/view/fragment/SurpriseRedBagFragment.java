/*
 * Supplies the page-specific pieces of a red bag screen to BaseRedBagFragment: the layout, slot
 * and page names, a request id, and the ad and countdown hooks. When the view is set up, it
 * records the surprise red bag time in AppPreferences and animates the open button in. A tap on
 * that button calls reportNoAutoSwitch. The countdown hooks are empty, and the fragment reports no
 * ad container and no next ad.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.R;

public class SurpriseRedBagFragment extends BaseRedBagFragment {
    @BindView(2131296819)
    public ImageView iv_open;

    @BindView(2131296549)
    public FrameLayout mFlAdContainer;

    public static SurpriseRedBagFragment newInstance() {
        SurpriseRedBagFragment fragment = new SurpriseRedBagFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492925;
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void initView(View view) {
        // The time is marked each time the view is set up, before the button animation starts.
        AppPreferences.markSurpriseRedBagTime();
        showWithAnimation(iv_open);
    }

    @Override
    public void onCountDownTick(long millisUntilFinished) {
    }

    @Override
    public void onCountDownFinished() {
    }

    @Override
    public ViewGroup obtainAdContainer() {
        return null;
    }

    @Override
    public boolean hasNextAd() {
        return false;
    }

    @Override
    public String getSlotName() {
        return "surpriseRed";
    }

    @Override
    public String getPageName() {
        return "surpriseRed";
    }

    @Override
    public boolean isCountDownDisabled() {
        return false;
    }

    @Override
    public long getRequestId() {
        return 8192L;
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_open) {
            reportNoAutoSwitch();
        }
    }
}
