/*
 * Shows stored step-count records as a diary list beside a calendar and keeps the two in step.
 * reloadDiaryList reads every record from StepCountModel and moves today's record to the front. It
 * then wraps each record in a DiaryItem with section headings and the following record, and places
 * the items in the shared days list behind one DiaryAdapter. Clicking a calendar day scrolls the
 * list to the matching item, and settling a list scroll moves the calendar to the date of the
 * first fully visible item. Days with no record are intercepted, except today. The list is built
 * in initData and rebuilt each time the fragment becomes visible.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.daltezo.ahead.DiaryAdapter;
import com.daltezo.ahead.DiaryItem;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.mvp.model.StepCountModel;
import com.daltezo.ahead.mvp.view.activity.LittleTigerCountingStepsActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DiaryFragment extends BaseMvpFragment implements CalendarView.OnCalendarInterceptListener {
    @BindView(R.id.mCalendarLayout)
    public CalendarLayout mCalendarLayout;
    @BindView(R.id.mCalendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.tvMonthDay)
    public TextView tvMonthDay;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created on the first reload that finds data; later reloads only notify it, because it keeps
     * a reference to days.
     */
    public DiaryAdapter adapter;
    @BindView(R.id.tvClick)
    public View tvClick;
    @BindView(R.id.ctlEmpty)
    public View ctlEmpty;
    /**
     * Cleared and refilled in place so the adapter and the listeners all see the same list object.
     */
    public List<DiaryItem> days = new ArrayList<>();

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // The day is formatted the same way as stored dates, so the lookup matches the record's
        // date string.
        String toDay = StepCountModel.getInstance(getContext()).formatDate(new Date(calendar.getTimeInMillis()));
        StepCountBean nutrientIntake = StepCountModel.getInstance(getActivity()).queryByDate(toDay);
        // Returning true intercepts the day. This happens only when no record exists for it and it
        // is not today, so today stays selectable even before its record is saved.
        return nutrientIntake == null && !calendar.isCurrentDay();
    }

    public static DiaryFragment newInstance() {
        Bundle args = new Bundle();
        DiaryFragment fragment = new DiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public int getLayoutId() {
        return 2131493058;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloading here lets records saved while the fragment was hidden, such as nutrient counts
        // from DietFragment, show up.
        reloadDiaryList();
    }

    public final void reloadDiaryList() {
        // loadAll may return null, and that is handled like an empty list below.
        List<StepCountBean> all = StepCountModel.getInstance(getContext()).loadAll();

        StepCountBean todayData = StepCountModel.getInstance(getContext()).queryByDate(
                StepCountModel.getInstance(getContext()).getTodayDate()
        );
        // Any stored copy of today's record is removed by id and then reinserted at index 0, so
        // today appears once and first. For example, ids 3, 7, 9 with today as 7 become 7, 3, 9.
        if (todayData != null && all != null) {
            Iterator<StepCountBean> iterator = all.iterator();
            while (iterator.hasNext()) {
                StepCountBean item = iterator.next();
                if (item.getId().equals(todayData.getId())) {
                    iterator.remove();
                }
            }

            all.add(0, todayData);
        }

        // The adapter is notified right after clearing, so it shows no stale rows even when the
        // method returns early for empty data.
        days.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // With no records, only the empty placeholder is shown and the list stays cleared.
        if (all == null || all.isEmpty()) {
            ctlEmpty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ctlEmpty, View.VISIBLE);
            return;
        }
        ctlEmpty.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ctlEmpty, View.GONE);
        for (int i = 0; i < all.size(); i++) {
            StepCountBean stepCountBean = all.get(i);
            DiaryItem diaryItem = new DiaryItem();
            // Index 0 gets the today heading when today has a record, and the first past row gets
            // the past heading; later rows hide theirs, so it shows once per section.
            if (i == 0 && todayData != null) {
                diaryItem.setTitle("今日日记");
                diaryItem.setShowTitle(true);
            } else if (i == (todayData != null ? 1 : 0)) {
                diaryItem.setTitle("往日日记");
                diaryItem.setShowTitle(true);
            } else {
                diaryItem.setTitle("往日日记");
                diaryItem.setShowTitle(false);
            }
            diaryItem.setStepCount(stepCountBean);

            // each item also carries the following day's record
            if (i + 1 < all.size()) {
                // The final item gets no next record.
                diaryItem.setNextStepCount(all.get(i + 1));
            }
            days.add(diaryItem);
        }
        // The layout manager and adapter are attached only once; later reloads just refresh the
        // rows.
        if (adapter == null) {
            adapter = new DiaryAdapter(days);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View mRoot) {
        // The calendar starts collapsed.
        mCalendarLayout.shrink();
    }

    @Override
    public void initData(View mRoot) {
        mCalendarView.setOnCalendarInterceptListener(this);
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();
        // The pattern #, which has no grouping, keeps the year as 2023 instead of 2,023, and the
        // month prints unpadded, giving 2023-5.
        tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", curYear, curMonth));
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", year, month));
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", year, month));
                // With no diary items there is nothing to scroll to, so only the header changes.
                if (days.isEmpty()) {
                    return;
                }
                for (int i = 0; i < days.size(); i++) {
                    DiaryItem item = days.get(i);
                    StepCountBean stepCountBean = item.getStepCount();
                    // The selected day is formatted like the stored dates so the two strings can
                    // be compared.
                    String todayDate = StepCountModel.getInstance(getContext()).formatDate(new Date(calendar.getTimeInMillis()));
                    if (stepCountBean.getDate().equals(todayDate)) {
                        // Only selections reported with isClick true scroll the list, to the first
                        // matching item; other selections update the header alone.
                        if (isClick) {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (days.isEmpty()) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // The result is -1 when no item is fully visible, for example while one row is
                // taller than the list.
                int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (currentPosition == -1) {
                    return;
                }
                DiaryItem item = days.get(currentPosition);
                StepCountBean bean = item.getStepCount();
                if (bean == null) {
                    return;
                }
                String date = bean.getDate();
                // The date must split into three dot-separated integers for year, month and day.
                // Any other shape makes parseInt or the array index throw.
                String[] split = date.split("\\.");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                mCalendarView.scrollToCalendar(year, month, day);
            }
        });
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The click acts only when the host is LittleTigerCountingStepsActivity, which
                // then switches tabs through selectBmiTab.
                if (getActivity() instanceof LittleTigerCountingStepsActivity) {
                    LittleTigerCountingStepsActivity activity = (LittleTigerCountingStepsActivity) getActivity();
                    activity.selectBmiTab();
                }
            }
        });
        // The calendar moves to the current day before the list is first built.
        mCalendarView.scrollToCalendar(curYear, curMonth, curDay, true);
        reloadDiaryList();
    }
}
