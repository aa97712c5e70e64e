/*
 * Shows the withdrawal amounts that the presenter loads as a three-column grid, and lets the user
 * pick one and submit it. The presenter is created in initPresenters, and initView uses it to
 * request the list. The answer comes back through showAccounts, which rebuilds the adapter data. A
 * tap changes the adapter's selectedPosition, and the withdrawal button reads the item at that
 * position to submit its amount and grade. After a successful withdrawal, the success dialog is
 * shown and the list is loaded again.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;
import com.daltezo.ahead.StatisticsManager;
import com.daltezo.ahead.WithdrawItem;
import com.daltezo.ahead.WithdrawAdapter;
import com.daltezo.ahead.bean.response.GoldPayAccountResponse;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.AccountWithdrawalView;
import com.daltezo.ahead.mvp.presenter.AccountWithdrawalPresenter;
import com.daltezo.ahead.mvp.view.fragment.SettingFragment;
import com.daltezo.ahead.mvp.view.fragment.WithdrawalExplainFragment;
import com.daltezo.ahead.mvp.view.fragment.WithdrawalSuccessFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawalActivity extends BaseMvpActivity implements AccountWithdrawalView {

    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;

    public AccountWithdrawalPresenter presenter;
    public WithdrawAdapter withdrawalAdapter;

    /**
     * Opens this screen from any Context without passing any extras.
     */
    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, AccountWithdrawalActivity.class);

        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public void initView() {
        // Items are laid out three per row. initView needs presenter to be set already, because it
        // ends by loading the list.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        withdrawalAdapter = new WithdrawAdapter();
        rcWithdrawal.setAdapter(withdrawalAdapter);
        // A tapped amount becomes the selected one (the adapter compares item ids with it).
        withdrawalAdapter.setOnItemClickListener((adapter, view, position) -> {
            // notifyDataSetChanged redraws every cell, so the cell that was selected before is
            // redrawn along with the new one.
            withdrawalAdapter.selectedPosition = position;
            withdrawalAdapter.notifyDataSetChanged();
        });
        presenter.loadAccountList();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new AccountWithdrawalPresenter(this);
        presenters.add(presenter);
    }

    /**
     * A null or empty list still reaches setNewData with an empty list, which clears any earlier grid
     * rather than leaving stale items.
     */
    @Override
    public void showAccounts(List<GoldPayAccountResponse> list) {
        List<WithdrawItem> datas = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            // The record is made once per non-empty load, not once per item.
            StatisticsManager.getInstance().recordPlay(8L);
            for (int i = 0; i < list.size(); i++) {
                GoldPayAccountResponse response = list.get(i);
                WithdrawItem item = new WithdrawItem();
                // Ids are the list indices 0 to n-1, so an item's id equals its adapter position;
                // a list of three amounts gives ids 0, 1 and 2.
                item.setId(i);
                item.setRemainingCount(response.getRemainingCount());
                item.setAmount(response.getWithdrawAmount());
                item.setGrade(response.getGrade());
                // The amount is turned into its string form for display, so an amount of 5 shows
                // as "5".
                item.setDisplayText(response.getWithdrawAmount() + "");
                item.setType(10);
                datas.add(item);
            }
        }
        withdrawalAdapter.setNewData(datas);
    }

    @OnClick({R.id.ib_back, R.id.tv_setting, R.id.tv_withdrawal_explain, R.id.cl_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_setting:
                startFragment(null, SettingFragment.newInstance());
                break;
            case R.id.tv_withdrawal_explain:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.cl_withdrawal:
                // The selected amount and grade are sent; the success dialog waits for the answer.
                WithdrawItem item = withdrawalAdapter.getItem(withdrawalAdapter.selectedPosition);
                // When no item exists at selectedPosition, the submit is skipped, but the ad below
                // is still shown.
                if (item != null) {
                    presenter.submitWithdrawal(item.getAmount(), item.getGrade());
                }
                AdManager.getInstance().showAd(this);
                break;
        }
    }

    @Override
    public void showWithdrawalSuccess() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
        // Reloading sends fresh data through showAccounts, which replaces the whole grid.
        presenter.loadAccountList();
    }
}
