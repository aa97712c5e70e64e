/*
 * Red-bag page for new users, built on BaseRedBagFragment. It supplies the layout, the ad
 * container, the slot and page names and request id 2, and answers false to both
 * isCountDownDisabled and hasNextAd. initView marks the new-user red bag in preferences and
 * animates the open image. setupListeners loads an ad through the inherited adController. Tapping
 * the open image calls reportNoAutoSwitch. The views and the click handler are bound with
 * ButterKnife annotations.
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

public class NewUserRedBagFragment extends BaseRedBagFragment {


    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_user_red_bag;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // Runs after the base setup, so the inherited controller is in place before the ad is
        // loaded.
        adController.loadAd(getActivity(), 1, true, null);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Records in preferences that the new-user red bag has been shown.
        AppPreferences.markNewUserRedBag();
        showWithAnimation(iv_open);
    }


    @Override
    public ViewGroup obtainAdContainer() {
        // The ad is shown in this container.
        return mFlAdContainer;
    }


    public static NewUserRedBagFragment newInstance() {
        Bundle bundle = new Bundle();
        NewUserRedBagFragment fragment = new NewUserRedBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // Other view ids fall through to the default case and do nothing.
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
    public String getSlotName() {
        return "newComerRed";
    }

    @Override
    public String getPageName() {
        return "newComerRed";
    }

    @Override
    public long getRequestId() {
        return 2L;
    }

    @Override
    public void initData(View rootView) {
    }
}
