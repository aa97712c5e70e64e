/*
 * Shows the user's coin totals and a paged, date-grouped history of locally stored coin records,
 * with links to the coin tab and to cash withdrawal. initView finds the views, wires the click
 * listeners and the list adapter, and shows either the error view or the content view from a
 * static network flag. setupListeners asks the coin presenter to load data and hands the
 * CoinRecorder records to bindRecords. bindRecords walks the record list backwards 20 at a time;
 * addDateRows turns each record into rows held in historyItems, which is appended to the adapter
 * and then cleared after each page.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.CoinDetailView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.SpaceItemDecoration;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.GetMoneyHistoryBean;
import com.daltezo.ahead.bean.db.CoinRecordBean;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetCoinDataResponse;
import com.daltezo.ahead.mvp.presenter.IMyCoinPresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.daltezo.ahead.mvp.view.adapter.GetCoinListAdapter;
import com.daltezo.ahead.widget.ViewBottomNavigation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的金币
 */

public class MyCoinDetailFragment extends BaseMvpFragment implements View.OnClickListener, CoinDetailView {

    public NestedScrollView scrollView;

    public TextView coinTotalText;

    public TextView coinWeekText;

    public TextView coinTodayText;

    public ImageView backView;

    public RelativeLayout coinLayout;

    public RelativeLayout cashLayout;

    public View contentView;

    public RelativeLayout errorLayout;

    public RecyclerView recyclerView;

    public IMyCoinPresenter coinPresenter;

    public GetCoinListAdapter adapter;

    public IUserInfoPresenter userInfoPresenter;
    /**
     * Staging buffer for the rows of the page being built; it must be emptied after each append,
     * or the next page would repeat these rows.
     */
    public List<GetMoneyHistoryBean> historyItems;
    /**
     * Full record list from CoinRecorder; the indexes passed to addDateRows point into this list.
     */
    public List<CoinRecordBean> records;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    public Date parsedDate;
    /**
     * Date of the previous row added; addDateRows compares against it to decide whether a new date
     * header is needed.
     */
    public String lastDate;
    public String dateText;
    public String timeText;
    /**
     * pageIndex counts pages already appended; loadCount holds the size of the page last built.
     */
    public int pageIndex, loadCount;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MyCoinDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        MyCoinDetailFragment fragment = new MyCoinDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_coin;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Both presenters are added to the list supplied by the base class; coinPresenter is used
        // in setupListeners and userInfoPresenter in the cash click.
        coinPresenter = new IMyCoinPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        presenters.add(coinPresenter);
        presenters.add(userInfoPresenter);
    }

    /**
     * Empty hook, called from setupListeners before the coin data is requested.
     */
    public void onPageReady() {
    }

    @Override
    public void initView(View rootView) {
        historyItems = new ArrayList<>();
        records = new ArrayList<>();
        coinTotalText = rootView.findViewById(R.id.total_text);
        coinWeekText = rootView.findViewById(R.id.week_text);
        coinTodayText = rootView.findViewById(R.id.today_text);
        coinLayout = rootView.findViewById(R.id.layout_coin);
        cashLayout = rootView.findViewById(R.id.layout_cash);
        errorLayout = rootView.findViewById(R.id.error_view);
        recyclerView = rootView.findViewById(R.id.layout_list);
        contentView = rootView.findViewById(R.id.layout_content);
        backView = rootView.findViewById(R.id.back_view);
        scrollView = rootView.findViewById(com.kwad.sdk.R.id.scrollView);
        // Starts at the top of the scroll view.
        scrollView.scrollTo(0, 0);
        backView.setOnClickListener(this);
        coinLayout.setOnClickListener(this);
        cashLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetCoinListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), recyclerView.getY()));
        // The network flag is read once here, so only one of content and error view is visible at
        // the end of setup.
        if (!NetworkChangeReceiver.isNetworkAvailable) {
            showError();
        } else {
            showContentView();
        }
        navigateTo("cashDetailPage");
    }

    @Override
    public void setupListeners() {

        // The request carries the current user's uuid and the app name; the header totals are set
        // through showCoinNumbers, part of the CoinDetailView interface this fragment implements.
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo.getAppName());
        onPageReady();
        coinPresenter.loadCoinRecord(request);
        // A null or empty list leaves the history empty and load-more unset.
        List<CoinRecordBean> records = CoinRecorder.getInstance(getActivity()).getRecords();
        if (records != null && records.size() != 0) {
            bindRecords(records);
        }
    }

    /**
     * Example with 45 records: the first page takes indexes 44 to 25 and pageIndex becomes 1; the
     * next load takes 24 to 5 because 45 - 20 = 25 is over 20; the one after that has 5 left, so
     * it takes 4 to 0 and turns load-more off.
     */
    public void bindRecords(List<CoinRecordBean> records) {
        adapter.bindToRecyclerView(recyclerView);
        this.records = records;

        // Clearing lastDate makes the first row of a fresh bind start with a date header.
        lastDate = "";
        pageIndex = 0;
        // Twenty or fewer records fit in one page, so no further pages are offered.
        if (records.size() <= 20) {
            loadCount = records.size();
            adapter.notifyNoMoreData();
            adapter.setLoadMoreEnabled(false);
            for (int i = loadCount - 1; i >= 0; i--) {
                addDateRows(this.records.get(i).getCreateTime(), i);
            }
        } else {
            loadCount = 20;
            for (int i = this.records.size() - 1; i >= this.records.size() - 20; i--) {
                addDateRows(this.records.get(i).getCreateTime(), i);
            }

        }


        // pageIndex becomes 1, so the first load-more starts 20 records below the end of the list.
        pageIndex++;
        adapter.appendItems(historyItems);
        historyItems.clear();
        adapter.notifyLoadComplete();
        adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is built after a delay of 1000 ms.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<CoinRecordBean> records = MyCoinDetailFragment.this.records;

                        // each page walks 20 records backwards, starting just below the previous page
                        if (records.size() - pageIndex * 20 > 20) {
                            loadCount = 20;
                            // With 45 records and pageIndex 1 this runs from 24 down to 5, twenty
                            // records in all.
                            for (int i = records.size() - pageIndex * 20 - 1; i >= records.size() - (pageIndex + 1) * 20; i--) {
                                addDateRows(records.get(i).getCreateTime(), i);
                            }

                        } else {
                            // Exactly 40 records also ends here on the second load: 40 - 20 = 20
                            // is not over 20, so indexes 19 to 0 are taken.
                            loadCount = records.size() - pageIndex * 20;
                            for (int i = records.size() - pageIndex * 20 - 1; i >= 0; i--) {
                                addDateRows(records.get(i).getCreateTime(), i);
                            }
                            adapter.notifyNoMoreData();
                            adapter.setLoadMoreEnabled(false);
                        }

                        // lastDate carries over between pages, so a day that spans a page boundary
                        // does not get a second header.
                        adapter.appendItems(historyItems);
                        historyItems.clear();
                        pageIndex++;
                    }
                }, 1000);
            }
        }, recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each hide or show resets the scroll position to the top.
        scrollView.scrollTo(0, 0);
    }


    public void onFirstShow() {

    }

    @Override
    public void initData(View rootView) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_view:
                goBack();
                break;
            // Switches the bottom navigation to tab index 1, returns to the root of the fragment
            // stack and tracks the tab show event.
            case R.id.layout_coin:
                ((ViewBottomNavigation) getActivity().findViewById(R.id.bottom_navigation)).setCurrentTab(1);
                popToRoot();
                EventTracker.trackWithParams("tabShow", new String[]{
                        "pageEnter", "coinPage"
                });
                break;
            case R.id.layout_cash:
                onCashClick(userInfoPresenter);
                EventTracker.trackWithParams("cashClick", new String[]{
                        "pageEnter", "coinPage"
                });
                break;
        }
    }

    /**
     * Users who are not logged in are sent to LoginActivity; logged-in users reach
     * GetMoneyFragment only once today's coins reach the threshold.
     */
    public void onCashClick(IUserInfoPresenter userInfoPresenter) {
        if (userInfoPresenter.isLoggedIn()) { // 登录者才能提现
            // Example: 999 coins today shows the toast and stops; 1000 opens the withdrawal page.
            if (CoinRecorder.getInstance(getActivity()).getTodayCoins() < 1000) {
                showToast("今天赚够1000金币才可提现");
                return;
            }
            ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void showContentView() {
        // Null checks let these be called before initView has found the views.
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(errorLayout, View.GONE);
        }
    }

    public void showError() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentView, View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(errorLayout, View.VISIBLE);
        }

    }

    /**
     * The total text takes allCoin, the week text takes currentCoin and the today text takes
     * todayCoin.
     */
    @Override
    public void showCoinNumbers(int currentCoin, int todayCoin, int allCoin) {
        coinTotalText.setText(String.valueOf(allCoin));
        coinWeekText.setText(String.valueOf(currentCoin));
        coinTodayText.setText(String.valueOf(todayCoin));
    }

    /**
     * Parses createTime as "yyyy-MM-dd HH:mm:ss" and splits it into a date and a time; records of
     * one day give a single date header followed by one time row each, and a new day adds another
     * header first.
     */
    public void addDateRows(String createTime, int index) {
        try {
            parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            dateText = dateFormat.format(parsedDate);
            timeText = timeFormat.format(parsedDate);
            if (dateText != null && !dateText.equals(lastDate) && dateText != "") {
                historyItems.add(new GetMoneyHistoryBean(
                        GetMoneyHistoryBean.ITEM_TYPE_DATE, dateText));

            }

            if (timeText != null) {
                GetCoinDataResponse.DateBean dateBean = new GetCoinDataResponse.DateBean();
                dateBean.setCreateTime(timeText);
                // The amount and reason come from the records field at the same index that
                // createTime came from.
                dateBean.setGoldcoinNumberChange(records.get(index).getGoldcoinNumberChange());
                dateBean.setReason(records.get(index).getReason());
                historyItems.add(new GetMoneyHistoryBean(
                        GetMoneyHistoryBean.ITEM_TYPE_TIME, dateBean));

            }
            // Updated only after a successful parse, so the next record compares against this
            // date.
            lastDate = dateText;
            adapter.notifyLoadComplete();
        } catch (ParseException e) {
            // On a parse failure the record adds no rows, lastDate is unchanged and the adapter is
            // told the load failed.
            adapter.notifyLoadFailed();
            e.printStackTrace();
        }
    }
}
