/*
 * Shows the user's payment records as a list grouped by day, or an empty panel when there are
 * none. The presenter built in initPresenters is asked for records in setupListeners. Its answer
 * arrives in showRecords or showEmpty. showRecords flattens the records into date header rows and
 * time rows for GetMoneyListAdapter. The back icon and the cash detail bar are the two click
 * targets, both handled in onClick.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;
import com.daltezo.ahead.SpaceItemDecoration;
import com.daltezo.ahead.GetMoneyRecordView;
import com.daltezo.ahead.bean.GetMoneyHistoryBean;
import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;
import com.daltezo.ahead.mvp.presenter.IGetMoneyRecordPresenter;
import com.daltezo.ahead.mvp.view.adapter.GetMoneyListAdapter;
import com.daltezo.ahead.widget.ViewBottomNavigation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetRecordFragment extends BaseMvpFragment implements GetMoneyRecordView, View.OnClickListener {

    /**
     * These fields are assigned in initView, and the methods below use them without null checks.
     */
    public GetMoneyListAdapter adapter;
    public RecyclerView recordList;
    public TextView titleView;
    public ImageView backButton;
    public IGetMoneyRecordPresenter presenter;
    public RelativeLayout emptyView;
    public RelativeLayout cashDetailTab;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_record;
    }

    @Override
    public void initData(View parent) {
    }

    @Override
    public void initView(View rootView) {
        recordList = (RecyclerView) rootView.findViewById(R.id.rv_get_money_list);
        titleView = (TextView) rootView.findViewById(R.id.tx_title);
        titleView.setText("提现记录");
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.view_cash_empty);
        cashDetailTab = (RelativeLayout) rootView.findViewById(R.id.rl_cash_detail);
        cashDetailTab.setOnClickListener(this);
        recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetMoneyListAdapter(getActivity());
        recordList.setAdapter(adapter);

        recordList.addItemDecoration(new SpaceItemDecoration(getActivity(), recordList.getY()));
    }

    @Override
    public void setupListeners() {
        // presenter is assigned only in initPresenters, so this call depends on that hook having
        // run before this one; loading starts as soon as listeners are set up.
        presenter.loadRecords();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new IGetMoneyRecordPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void showRecords(List<GetMoneyRecordBean> records) {
        // The list is made visible first, and the checks at the end switch back to the empty panel
        // when the input is empty. Each setVisibility is followed by a matching VdsAgent call, so
        // the analytics SDK sees every change.
        emptyView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyView, View.GONE);
        recordList.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(recordList, View.VISIBLE);
        // a date header row (type 1) whenever the day changes, then a row (type 2) per payment
        List<GetMoneyHistoryBean> data = new ArrayList<>();
        // lastDay holds the day of the previous parsed record, and because it starts empty the
        // first parsed record gets a header. Only consecutive records are compared, so one header
        // per day needs records ordered by day. Days A, A, B give header A, row, row, header B,
        // row, while days A, B, A give three headers.
        String lastDay = "";
        for (int i = 0; i < records.size(); i++) {
            Date date = null;
            try {
                // paymentTime must match yyyy-MM-dd HH:mm:ss. A record that fails to parse jumps
                // to the catch, adds no rows and leaves lastDay unchanged, so the next record is
                // compared with the last one that parsed.
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(records.get(i).getPaymentTime());

                // The parsed date is formatted twice: the day string drives grouping and the
                // header text, and the time-of-day string goes into the row together with the
                // record's amount.
                SimpleDateFormat sDateformat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sTimeformat = new SimpleDateFormat("HH:mm:ss");
                String formatSDate = sDateformat.format(date);
                String formatSTime = sTimeformat.format(date);
                if (formatSDate != null && !formatSDate.equals(lastDay) && formatSDate != "") {
                    data.add(new GetMoneyHistoryBean(
                            GetMoneyHistoryBean.ITEM_TYPE_DATE,
                            formatSDate
                    ));
                }
                // This is updated after the header check, so that check compares against the
                // previous record's day.
                lastDay = formatSDate;
                if (formatSTime != null) {
                    GetMoneyTimeBean getMoneyTimeBean = new GetMoneyTimeBean();
                    getMoneyTimeBean.setPaymentTime(formatSTime);
                    getMoneyTimeBean.setAmount(records.get(i).getAmount());
                    data.add(new GetMoneyHistoryBean(
                            GetMoneyHistoryBean.ITEM_TYPE_TIME,
                            getMoneyTimeBean)
                    );
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        adapter.setNewData(data);
        if (null==adapter){
            emptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
            recordList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recordList, View.GONE);
            return;
        }
        // Non-empty input keeps the list visible; empty input falls through to the empty panel,
        // the same result as showEmpty.
        if(records!=null&&!records.isEmpty()){
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
        recordList.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(recordList, View.GONE);

    }
    @Override
    public void showEmpty(){
        emptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
        recordList.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(recordList, View.GONE);
    }
    public static GetRecordFragment newInstance() {

        Bundle args = new Bundle();

        GetRecordFragment fragment = new GetRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the dispatch on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.rl_cash_detail:
                // This relies on the host activity's layout holding R.id.bottom_navigation. It
                // switches that bar to tab index 1, pops back to the root, then tracks tabShow
                // with a single pageEnter/cashDetailPage pair.
                ViewBottomNavigation navigation = (ViewBottomNavigation) getActivity().findViewById(R.id.bottom_navigation);
                navigation.setCurrentTab(1);
                popToRoot();

                EventTracker.track("tabShow",
                                  new String[]{
                                   "pageEnter","cashDetailPage",
                            });
                break;
        }
    }
}
