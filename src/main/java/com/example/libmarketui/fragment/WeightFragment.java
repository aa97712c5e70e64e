/*
 * Shows a weekly weight bar chart with an optional target line and lets the user edit today's
 * weight and a target weight, passing storage and chart data to WeightPresenter. initPresenters
 * creates the presenter, and initView then reads the stored weights from it, configures the chart
 * and prefills the inputs. The presenter's results arrive through the WeightView callbacks
 * showBars and showAverageWeight, and onVisible asks the presenter to refresh the chart.
 * targetWeight and todayWeight cache the last saved values so the watchers save only real changes,
 * and targetWeight also controls the limit line and the axis maximum.
 */
package com.example.libmarketui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.MoveMainActivity;
import com.example.libmarketui.R;
import com.example.libmarketui.presenter.WeightPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BarData;
import com.daltezo.ahead.DayAxisFormatter;
import com.daltezo.ahead.WeightDataSet;
import com.daltezo.ahead.WeightView;
import com.daltezo.ahead.KgAxisFormatter;
import com.daltezo.ahead.KeyboardVisibilityHelper;
import com.daltezo.ahead.ValueAxis;

import java.util.ArrayList;
import java.util.List;

public class WeightFragment extends BaseMvpFragment implements WeightView {

    private BarChart weightChart;
    private WeightPresenter presenter;
    private EditText todayWeightEdit;
    private EditText targetWeightEdit;
    private TextView averageWeightText;
    private TextView todayUnitText;
    private TextView targetUnitText;
    private TextView weeklyAverageToast;
    /**
     * Cached copies of the stored values. A value of 0 or less means unset, which hides the limit
     * line and leaves the unit labels hidden.
     */
    private float targetWeight = 0;
    private float todayWeight = 0;

    public static WeightFragment newInstance() {
        Bundle args = new Bundle();
        WeightFragment fragment = new WeightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Created here because initView reads from it, so initView depends on this method having
        // run first.
        presenter = new WeightPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        weightChart = rootView.findViewById(R.id.bar_chart);
        averageWeightText = rootView.findViewById(R.id.tv_average_weight);
        todayWeightEdit = rootView.findViewById(R.id.et_today_weight);
        targetWeightEdit = rootView.findViewById(R.id.et_target_weight);
        todayUnitText = rootView.findViewById(R.id.tv_today_unit);
        targetUnitText = rootView.findViewById(R.id.tv_target_unit_text);
        weeklyAverageToast = rootView.findViewById(R.id.tv_week_average_toast);

        // Read before configureChart so the initial limit line and the prefilled fields both use
        // the stored values.
        targetWeight = presenter.getTargetWeight();
        todayWeight = presenter.getTodayWeight();
        configureChart(weightChart);
        setupInputListeners();
    }

    @Override
    public void setupListeners() {

    }

    private void configureChart(BarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // X labels come from the presenter's weekday labels through DayAxisFormatter.
        xAxis.setValueFormatter(new DayAxisFormatter(presenter.getWeekDayLabels()));
        xAxis.setAxisLineColor(Color.parseColor("#26D2D3DF"));
        xAxis.setTextColor(Color.parseColor("#6621407A"));

        YAxis leftAxis = chart.getAxisLeft();
        // No redraw is needed here because the chart has no data yet.
        updateLimitLine(chart, false);
        leftAxis.setDrawGridLines(true);
        // Forces exactly 10 evenly spaced grid lines from 0 to the axis maximum. Labels are turned
        // off, so the grid lines appear without kg text.
        leftAxis.setLabelCount(10, true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawLabels(false);
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(Color.parseColor("#6621407A"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        leftAxis.setGridColor(Color.parseColor("#4DD2D3DF"));
        leftAxis.setValueFormatter(new KgAxisFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "kg";
            }
        });

        chart.getAxisRight().setEnabled(false);
        chart.setMaxHighlightDistance(1500);
        chart.getLegend().setEnabled(false);
    }

    private void updateLimitLine(BarChart chart, boolean isUpdate) {
        ValueAxis leftAxis = chart.getAxisLeft();
        // Clearing first keeps at most one target line no matter how often this runs, and a target
        // of 0 or less simply removes it.
        leftAxis.removeAllLimitLines();
        if (targetWeight > 0) {
            LimitLine limitLine = new LimitLine(targetWeight, "");
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#42BFFE"));
            leftAxis.addLimitLine(limitLine);
        }
        // isUpdate redraws at once, for target edits made after the chart already has data.
        if (isUpdate) {
            chart.invalidate();
        }
    }

    @Override
    public void showBars(ArrayList<BarEntry> data, int... colors) {
        WeightDataSet dataSet = new WeightDataSet(data, "data_set");
        dataSet.setDrawValues(false);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        // Colors are optional; without them the data set keeps its default coloring.
        if (colors != null && colors.length > 0) {
            dataSet.setColors(colors);
        }
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.45f);
        barData.setHighlightEnabled(false);
        weightChart.setData(barData);
        // When a target exists, the axis top is raised to the larger of the tallest bar and the
        // target, so the line stays inside the chart. Example: bars of 60, 62 and 58 with a target
        // of 65 give a maximum of 65, while a target of 55 gives 62.
        if (targetWeight > 0) {
            // 纵轴最大值需容纳目标体重线
            float maxWeight = data.get(0).getY();
            for (int i = 0; i < data.size(); i ++) {
                maxWeight = Math.max(maxWeight, data.get(i).getY());
            }
            maxWeight = Math.max(maxWeight, targetWeight);
            weightChart.getAxisLeft().setAxisMaximum(maxWeight);
        }
        weightChart.invalidate();
    }

    @Override
    public void showAverageWeight(int weight, String week) {
        // The week text is set as it is, without styling.
        showAverageWeight(weight);
        weeklyAverageToast.setText(week);
    }

    /**
     * Builds "平均体重" + number + "kg" with only the digits enlarged to 24dp and colored. Example: 63
     * gives spans over characters 4 to 6, because the prefix is 4 characters long.
     */
    private void showAverageWeight(int weight) {
        String weightText = String.valueOf(weight);
        SpannableStringBuilder builder= new SpannableStringBuilder();
        builder.append("平均体重");
        int start = builder.length();
        builder.append(weightText);
        builder.append("kg");

        AbsoluteSizeSpan adsoluteSizeSpan = new AbsoluteSizeSpan(24, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#37DCAE"));
        builder.setSpan(adsoluteSizeSpan, start, start + weightText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan, start, start + weightText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        averageWeightText.setText(builder);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Refreshes each time the fragment becomes visible, not only once at creation.
        presenter.refreshChart();
    }

    private void setupInputListeners() {

        // Prefill happens before any watcher is attached, since watchers attach only on focus, so
        // these setText calls don't save anything back. Today's weight is shown with two decimals
        // and the target through String.valueOf, for example 60.0.
        if (targetWeight > 0) {
            targetWeightEdit.setText(String.valueOf(targetWeight));
            targetUnitText.setVisibility(View.VISIBLE);
        }
        if (todayWeight > 0) {
            todayWeightEdit.setText(String.format("%.2f", todayWeight));
            todayUnitText.setVisibility(View.VISIBLE);
        }

        TextWatcher todayWeightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 变化前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 变化中
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 变化后
                try {
                    // The unit shows only for a non-empty, non-zero number; text that won't parse
                    // ends in the catch block, which hides it.
                    todayUnitText.setVisibility(TextUtils.isEmpty(s.toString()) || 0 == Float.parseFloat(s.toString()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(s.toString())) {
                        float currToday = Float.parseFloat(s.toString());
                        // Comparing with the cache skips saving when the number is unchanged, for
                        // example when editing 60 to 60.0. A typed 0 hides the unit but is still
                        // saved if it differs from the cache.
                        if (WeightFragment.this.todayWeight != currToday) {
                            presenter.saveTodayWeight(currToday);
                            WeightFragment.this.todayWeight = currToday;
                        }
                    }
                } catch (NumberFormatException e) {
                    todayUnitText.setVisibility(View.GONE);
                }
            }
        };

        // 添加 TextWatcher 到 EditText
        todayWeightEdit.setOnFocusChangeListener((v, hasFocus) -> {
            // Attaching the watcher only while the field is focused limits saving to user edits,
            // and clearing focus detaches it.
            if (hasFocus) {
                todayWeightEdit.addTextChangedListener(todayWeightWatcher);
            } else {
                todayWeightEdit.removeTextChangedListener(todayWeightWatcher);
            }
        });

        TextWatcher targetWeightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容变化后的回调
                try {
                    targetUnitText.setVisibility(TextUtils.isEmpty(s.toString()) || 0 == Float.parseFloat(s.toString()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(s.toString())) {
                        float currTarget = Float.parseFloat(s.toString());
                        // A new target also moves the limit line and redraws the chart, but the
                        // axis maximum changes only on the next showBars.
                        if (currTarget != WeightFragment.this.targetWeight) {
                            presenter.setTargetWeight(currTarget);
                            WeightFragment.this.targetWeight = currTarget;
                            updateLimitLine(weightChart, true);
                        }
                    }
                } catch (NumberFormatException e) {
                    targetUnitText.setVisibility(View.GONE);
                }
            }
        };

        // 添加 TextWatcher 到 EditText
        targetWeightEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                targetWeightEdit.addTextChangedListener(targetWeightWatcher);
            } else {
                targetWeightEdit.removeTextChangedListener(targetWeightWatcher);
            }
        });

        // Hiding the keyboard clears focus from both inputs, which detaches their watchers, and
        // moves focus to the average text. The MoveMainActivity flag is set while the keyboard is
        // shown and cleared when it is hidden.
        KeyboardVisibilityHelper.register(getActivity(), new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                MoveMainActivity.sTabsInitialized = true;
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // 键盘隐藏时的回调
                todayWeightEdit.clearFocus();
                targetWeightEdit.clearFocus();
                averageWeightText.requestFocus();
                MoveMainActivity.sTabsInitialized = false;

            }
        });

        // Starts with neither input focused, so no watcher is attached until the user taps a
        // field.
        todayWeightEdit.clearFocus();
        targetWeightEdit.clearFocus();
        averageWeightText.requestFocus();
    }
}
