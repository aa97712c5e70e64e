/*
 * Provides the answer red-bag page on top of BaseRedBagFragment, with its layout and one bottom
 * button that calls reportNoAutoSwitch. It reports a null slot name and page name, a request id of
 * 0, an enabled countdown and no next ad. View setup, data loading and the countdown callbacks are
 * left empty.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.daltezo.ahead.R;

/**
 * 答题红包页面
 */
public class AnswerRedBagFragment extends BaseRedBagFragment {

    public static AnswerRedBagFragment newInstance() {

        Bundle args = new Bundle();

        AnswerRedBagFragment fragment = new AnswerRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_red_bag;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public String getSlotName() {
        return null;
    }

    @Override
    public long getRequestId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick(R.id.tv_answer_bottom)
    public void onViewClicked(View view) {
        // Only tv_answer_bottom is bound to this method, so the default branch is never reached
        // through the binding.
        switch (view.getId()) {
            case R.id.tv_answer_bottom:
                reportNoAutoSwitch();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isCountDownDisabled() {
        return false;
    }

    @Override
    public void onCountDownTick(long time) {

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
