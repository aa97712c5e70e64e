/*
 * Runs the withdrawal page: a three-column grid of amounts, the user's coin balance, and a
 * withdraw button that must pass several checks before a rewarded ad runs the withdrawal.
 * initPresenters builds the presenter and the ad helper, and initView uses the presenter at once
 * for the balance and the list request, so initPresenters must have run first. The presenter
 * reports back through the view methods: showRewardList, removeAmount, showErrorDialog,
 * showSuccessDialog and showIngFragment. selectedAmount links the grid's item listener to the
 * withdraw click, and it stays 0 until an item with status 1 is tapped.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.GetMoneyView;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.MoneyValueAdapter;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetListBean;
import com.daltezo.ahead.mvp.presenter.IGetMoneyPresenter;
import com.daltezo.ahead.widget.ViewBottomNavigation;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * @description 提现页
 */
public class GetMoneyFragment extends BaseMvpFragment implements GetMoneyView, View.OnClickListener, GetMoneyErrorDialog.ResultListener, AdHostCallbacks {

    /**
     * Supplies the coin balance, loads the amount list and runs the withdrawal itself.
     */
    public IGetMoneyPresenter presenter;
    /**
     * Shows the rewarded ad that must come before a withdrawal. It is also registered in the
     * presenter list.
     */
    public RewardAdHelper adHelper;

    public RecyclerView recyclerView;
    public MoneyValueAdapter adapter;
    public TextView titleText, actionText, pointsText, balanceText;
    public ImageView backButton, closeIcon;
    public RelativeLayout withdrawButton, recordButton;
    /**
     * The mask and the close icon are hidden together when either one is clicked.
     */
    public View maskView;

    /**
     * 当前选中的金额，0代表未选中
     */
    public int selectedAmount;

    /**
     * Arguments are an empty bundle, so the page needs no input.
     */
    public static GetMoneyFragment newInstance() {
        Bundle args = new Bundle();
        GetMoneyFragment fragment = new GetMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void setBalance(int coin) {
        balanceText.setText(String.valueOf(coin));
    }

    /**
     * Reads the balance from the presenter rather than taking a value, so it needs the presenter
     * to exist. initView calls it once.
     */
    public void refreshBalance() {

        setBalance(presenter.getCoinBalance());
    }

    /**
     * Shows the price of the tapped grid item next to the selection.
     */
    public void showPoints(int required) {
        pointsText.setText(String.valueOf(required));
    }

    public void setTitle() {
        titleText.setText("余额提现");
    }

    @Override
    public void setActionText(int resId) {
        actionText.setText("立即提现");
    }

    /**
     * Finds every view by id and routes five of them to onClick. It then fills the title and
     * balance, asks for the amount list and records the page-shown event.
     */
    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(2131297845);
        titleText = rootView.findViewById(2131298387);
        TextView tipText = rootView.findViewById(2131298176);
        pointsText = rootView.findViewById(2131298238);
        balanceText = rootView.findViewById(2131298423);
        backButton = rootView.findViewById(2131296720);
        withdrawButton = rootView.findViewById(2131296366);
        recordButton = rootView.findViewById(2131297783);
        actionText = rootView.findViewById(2131298068);
        maskView = rootView.findViewById(2131298495);
        closeIcon = rootView.findViewById(2131296718);
        backButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        maskView.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // The balance and list steps need presenter, which initPresenters sets.
        setTitle();
        refreshBalance();
        onPageReady();
        requestReward();
        EventTracker.onEvent("cashPageShow");
        navigateTo("cashPage");
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new IGetMoneyPresenter(getActivity());
        presenters.add(presenter);
        // Both text arguments are the same name; the long value is passed through as it stands.
        adHelper = new RewardAdHelper(getActivity(), 131072L, "getCashad", "getCashad", null, null);
        presenters.add(adHelper);
    }

    @Override
    public int getLayoutId() {
        return 2131493062;
    }

    @Override
    public void setupListeners() {

    }

    /**
     * Builds the list request from the app name and the current user's uuid. getUserInfo must
     * return a user here, or this line throws.
     */
    public void requestReward() {
        GetNewRewardRequest params = new GetNewRewardRequest();
        params.setAppname(AppInfo.getAppName());
        params.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        presenter.queryWithdrawList(params);
    }

    @Override
    public void showSuccessDialog() {
        // Passes this fragment as the listener, so onResultDone runs when the dialog's confirm
        // button is pressed after its countdown.
        new GetMoneySuccessDialog(getActivity(), this).show();
    }

    @Override
    public void onPageReady() {

    }

    /**
     * Handles every click on this page and picks the action by view id.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case 2131296366:
                // A withdrawal with nothing selected stops here with a prompt.
                if (selectedAmount == 0) {
                    ToastUtils.show("请选择提现金额");
                    return;
                }
                // The balance is compared with selectedAmount times 100; for example, a selected
                // amount of 30 needs at least 3000 coins.
                if (presenter.getCoinBalance() < selectedAmount * 100) {
                    // 金币余额不足
                    showErrorDialog();
                    return;
                }
                // Allows one withdrawal per day. A stored time of 0 means none yet, so only a
                // positive time that falls on today blocks the request.
                long lastTime = AppPreferences.getLastGetMoneyTime();
                if (lastTime > 0 && DateFormatter.isToday(new Date(lastTime))) {
                    showToast(getString(2131689619));
                    return;
                }
                // The withdrawal runs from the task passed to showAd, and it reads selectedAmount
                // when it runs, not when the ad starts. The toast shows only when showAd returns
                // true.
                if (adHelper.showAd(getActivity(), new DelayedTask(1) {
                    @Override
                    public void run() {
                        presenter.withdraw(getFragmentManager(), selectedAmount);
                    }
                })) {
                    // Amounts up to 30 get one message and larger amounts get the other.
                    if (selectedAmount <= 30) {
                        showToast(getString(2131689610));
                    } else {
                        showToast(getString(2131689611));
                    }
                }
                // Logged even when the ad did not show. The amount uses integer division, so 250
                // is reported as 2.
                EventTracker.onEvent("cashPageClick", new String[]{"cashMethod", "wechat", "cashAmount", String.valueOf(selectedAmount / 100)});
                break;
            // The mask and the close icon share one handler, which hides both if either is
            // visible.
            case 2131298495:
            case 2131296718:
                if (maskView.getVisibility() == View.VISIBLE || closeIcon.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(maskView, View.GONE);
                    closeIcon.setVisibility(View.GONE);
                }
                break;
            case 2131296720:
                goBack();
                break;
            case 2131297783:
                ((BaseMvpActivity) getActivity()).startFragment(this, GetRecordFragment.newInstance());
                break;
        }
    }

    /**
     * Opens the in-progress page with the time bean from the presenter.
     */
    @Override
    public void showIngFragment(GetMoneyTimeBean getMoneyTime) {
        ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyIngFragment.newInstance(getMoneyTime));
    }

    @Override
    public void showErrorDialog() {
        Dialog dialog = new GetMoneyErrorDialog(getActivity(), this);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Builds a new adapter on each call. A tap selects an item only when its status is 1: it
     * stores the amount, marks the id, redraws the grid and shows the price.
     */
    @Override
    public void showRewardList(List<GetListBean> beans) {

        adapter = new MoneyValueAdapter(2131493124, beans);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
                GetListBean item = (GetListBean) baseRecyclerAdapter.getItem(position);
                if (item.getStatus() == 1) {
                    selectedAmount = item.getAmount();
                    adapter.setSelectedId(item.getId());
                    adapter.notifyDataSetChanged();
                    showPoints(item.getPrice());
                }
            }
        });
    }

    /**
     * Does nothing when the fragment has no activity or the activity is finishing. Otherwise it
     * switches the bottom bar to the first tab, pops back to the root and logs the tab event.
     */
    @Override
    public void onResultDone() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ((ViewBottomNavigation) activity.findViewById(com.daltezo.ahead.R.id.bottom_navigation)).setCurrentTab(0);
            popToRoot();
            EventTracker.onEvent("tabShow", new String[]{"pageEnter", "resultPop"});
        }
    }

    /**
     * Removes only the first item whose amount matches, and it edits the list returned by getData
     * in place. With no adapter or an empty list it returns; with no match it still redraws.
     */
    @Override
    public void removeAmount(int amount) {
        if (adapter == null) return;
        List<GetListBean> beans = (List<GetListBean>) adapter.getData();
        if (beans == null || beans.isEmpty()) return;
        Iterator<GetListBean> iterator = beans.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getAmount() == amount) {
                iterator.remove();
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String s) {
        super.showToast(s);
    }

    /**
     * The ad callbacks take no action on this page.
     */
    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShow(String s) {
    }

    @Override
    public void onAdError(String s) {
    }

    @Override
    public void onAdLoad(String s) {
    }

}
