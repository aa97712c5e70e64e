/*
 * Keeps BaseRedBagFragment's flow but supplies empty defaults for its hooks: no slot name, ad
 * container, request id or page name, no next ad, and the countdown left enabled. Its own behavior
 * is the close button, which calls reportNoAutoSwitch.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.daltezo.ahead.R;

public class IdiomRedBagFragment extends BaseRedBagFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_red_bag;
    }

    @Override
    public void initData(View parent) {

    }

    @Override
    public void initView(View rootView) {

    }

    public static IdiomRedBagFragment newInstance() {

        Bundle args = new Bundle();

        IdiomRedBagFragment fragment = new IdiomRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getSlotName() {
        return null;
    }

    @Override
    public ViewGroup obtainAdContainer() {
        return null;
    }

    @Override
    public void onCountDownFinished() {

    }

    @Override
    public void onCountDownTick(long mills) {

    }

    @Override
    public long getRequestId() {
        return 0L;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isCountDownDisabled() {

        return false;
    }

    @Override
    public boolean hasNextAd() {
        return false;
    }

    /**
     * This is bound through IdiomRedBagFragment_ViewBinding. Any other id falls to the empty
     * default branch.
     */
    @OnClick(R.id.btn_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                reportNoAutoSwitch();
                break;
            default:
                break;
        }
    }
}
