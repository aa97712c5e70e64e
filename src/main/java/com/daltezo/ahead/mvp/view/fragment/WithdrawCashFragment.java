/*
 * Drives a countdown page built on BaseRedBagFragment. On view setup it records the visit with
 * AppPreferences.markWithdrawCash and animates the open button in. Each countdown tick shows the
 * remaining seconds in tvTimer, and when the countdown ends the timer is hidden and the close
 * button shown. A tap on open calls reportAutoSwitch and a tap on close finishes the page. The
 * remaining overrides supply the layout, slot and page names, request id and the FrameLayout used
 * as the ad container.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.R;

public class WithdrawCashFragment extends BaseRedBagFragment {


    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * The arguments are an empty Bundle, so no parameters are passed to this page.
     */
    public static WithdrawCashFragment newInstance() {
        Bundle args = new Bundle();

        WithdrawCashFragment fragment = new WithdrawCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void initView(View view) {
        AppPreferences.markWithdrawCash();
        showWithAnimation(ivOpen);
    }

    @Override
    public void onCountDownTick(long seconds) {
        tvTimer.setVisibility(View.VISIBLE);
        // Each visibility change is also passed to the GrowingIO VdsAgent, so its record of the
        // screen matches the view.
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        // Shown as the number followed by S; for example 5 becomes "5S".
        tvTimer.setText(seconds + "S");
    }

    @Override
    public void onCountDownFinished() {
        tvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        // The close button becomes visible here when the countdown ends. Unlike the tvTimer
        // change, this one is not reported to VdsAgent.
        ivClose.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_open, R.id.iv_close})

    public void onViewClicked(View view) {
        // Any id other than iv_open finishes the page; with the two ids bound here, that means
        // iv_close.
        switch (view.getId()) {
            case R.id.iv_open:
                reportAutoSwitch();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_cash;
    }

    /**
     * The slot name and the page name are the same string.
     */
    @Override
    public String getSlotName() {
        return "withdrawalRed";
    }

    @Override
    public String getPageName() {
        return "withdrawalRed";
    }

    @Override
    public boolean isCountDownDisabled() {
        return false;
    }

    @Override
    public boolean hasNextAd() {
        return true;
    }

    @Override
    public ViewGroup obtainAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public long getRequestId() {
        return 8L;
    }
}
