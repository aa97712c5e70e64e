/*
 * A popup fragment that answers the hooks declared by `BaseRedBagFragment`: an ad container, slot
 * and page names, request id 4, no follow-up ad, and an enabled countdown. `initView` marks the
 * popup in `AppPreferences` and animates the open image. On each countdown tick the remaining
 * value appears in `tvTimer`. When the countdown ends, the timer is hidden and the close button
 * appears. The open image calls `reportNoAutoSwitch`; the close image finishes the popup.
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

public class SingInRedBagFragment extends BaseRedBagFragment {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;


    public static SingInRedBagFragment newInstance() {
        Bundle args = new Bundle();
        SingInRedBagFragment fragment = new SingInRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public void initView(View view) {
        // This runs on every view initialization, so each display of the popup updates the stored
        // mark.
        AppPreferences.markSignInRedBag();
        showWithAnimation(ivOpen);
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public boolean hasNextAd() {
        // Returning `false` declares that no further ad follows this one.
        return false;
    }

    @Override
    public boolean isCountDownDisabled() {
        // Returning `false` keeps the countdown active, so the tick and finish callbacks below can
        // fire.
        return false;
    }

    @Override
    public long getRequestId() {
        return 4L;
    }

    @Override
    public String getSlotName() {
        return "singInRed";
    }

    @Override
    public String getPageName() {
        return "singInRed";
    }

    @Override
    public void onCountDownTick(long time) {
        tvTimer.setVisibility(View.VISIBLE);
        // The visibility change is reported to `VdsAgent` next to the real `setVisibility` call,
        // so the tracker sees the same state as the screen.
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        // The value is shown as passed, with an "S" suffix; a tick of 5 shows "5S".
        tvTimer.setText(time +"S");
    }

    @Override
    public void onCountDownFinished() {
        tvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        // The close image appears only here, once the countdown finishes.
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewGroup obtainAdContainer() {
        return mFlAdContainer;
    }

    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onViewClicked(View view) {
        // Only `iv_open` and `iv_close` route here, so any id other than `iv_open` means the close
        // image.
        if (view.getId() != R.id.iv_open) {
            finish();
        } else {
            reportNoAutoSwitch();
        }
    }
}
