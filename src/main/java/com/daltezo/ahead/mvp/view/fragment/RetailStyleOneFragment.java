/*
 * Red bag page with two buttons and no ad container. Close opens ExitAppAdActivity and finishes
 * the host activity, while switch calls reportNoAutoSwitch. Slot, page and request id are null,
 * null and 0. The countdown is not reported as disabled, but its tick and finish callbacks do
 * nothing.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.activity.ExitAppAdActivity;

public class RetailStyleOneFragment extends BaseRedBagFragment {

    public static RetailStyleOneFragment newInstance() {
        RetailStyleOneFragment fragment = new RetailStyleOneFragment();
        return fragment;
    }

    @Override
    public String getSlotName() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public long getRequestId() {
        return 0L;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_style_one;
    }

    @Override
    public boolean isCountDownDisabled() {
        return false;
    }

    @OnClick({R.id.tv_close_btn, R.id.tv_switch})
    public void onViewClicked(View view) {
        // Both bound ids reach this one handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_close_btn:
                // The new activity is started before finish, while the host is still alive.
                // getActivity() has to be non-null here, which holds while the fragment's view
                // receives clicks.
                startActivity(new Intent(getActivity(), ExitAppAdActivity.class));
                getActivity().finish();
                break;
            case R.id.tv_switch:
                reportNoAutoSwitch();
                break;
        }
    }

    @Override
    public void onCountDownTick(long remainTime) {

    }

    @Override
    public boolean hasNextAd() {
        return false;
    }

    @Override
    public void onCountDownFinished() {
    }

    @Override
    public ViewGroup obtainAdContainer() {
        return null;
    }
}
