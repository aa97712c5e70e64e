/*
 * Builds the withdrawal screen of a red-bag flow: a three-column grid of fixed withdrawal options
 * and four clickable controls. It gives BaseRedBagFragment the slot name, request id and page name
 * it asks for, and it answers the base class's countdown and ad hooks. Clicks go through
 * onViewClicked, which closes the screen, opens settings in the host activity, shows the
 * explanation, or calls reportNoAutoSwitch.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltezo.ahead.R;
import com.daltezo.ahead.WithdrawItem;
import com.daltezo.ahead.WithdrawAdapter;
import com.daltezo.ahead.mvp.view.activity.BaseRedBagActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawFragment extends BaseRedBagFragment{

    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_withdraw;
    }

    @Override
    public void initView(View view) {
        // Six identical items in three columns fill two rows, and each shows the same amount text
        // with type 1.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<WithdrawItem> mList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            WithdrawItem withdrawItem = new WithdrawItem();
            withdrawItem.setAmount("0.3元");
            withdrawItem.setType(1);
            mList.add(withdrawItem);
        }
        WithdrawAdapter withdrawAdapter = new WithdrawAdapter(mList);
        rcWithdrawal.setAdapter(withdrawAdapter);
    }

    @Override
    public void initData(View view) {

    }


    @Override
    public String getSlotName() {
        return "withdrawalRed";
    }

    @Override
    public long getRequestId() {
        return 8L;
    }

    @Override
    public String getPageName() {
        return "withdrawalRed";
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.explain_fl, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // Settings open only when the host is a BaseRedBagActivity, and any other host
                // ignores the tap.
                if (getActivity() instanceof BaseRedBagActivity) {
                    ((BaseRedBagActivity) getActivity()).toggleFragment(SettingFragment.newInstance());
                }
                break;
            case R.id.explain_fl:
                // getActivity is dereferenced directly, so the fragment must be attached when this
                // control is tapped.
                WithdrawalExplainFragment.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.tv_bottom:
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
        return true;
    }

    @Override
    public void onCountDownFinished() {

    }

    @Override
    public ViewGroup obtainAdContainer() {
        return null;
    }
}
