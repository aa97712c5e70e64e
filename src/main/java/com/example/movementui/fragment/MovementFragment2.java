/*
 * Shows one sport's screen. The sport is chosen by an integer index passed in the fragment
 * arguments, and the screen holds a weekly bar chart, elapsed time and calorie totals, a
 * target-time setting and a start/stop control. The index selects entries from the parallel name,
 * description and calorie-rate arrays, and the presenter is asked for the weekly chart and the
 * stored totals, which the view callbacks showWeekChart and showSportData draw. For indexes 0 to 2
 * the start button opens Movement3Activity; for the others a Handler runnable ticks once a second
 * until it is stopped or the target is reached. saveProgress hands the tick count and calories to
 * the presenter when the view is destroyed.
 */
package com.example.movementui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.movementui.activity.Movement3Activity;
import com.example.movementui.dialog.SettingTargetSportTimeDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.presenter.Movement2Presenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.daltezo.ahead.DayAxisFormatter;
import com.daltezo.ahead.ExplainPopupWindow;
import com.daltezo.ahead.BarData;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.Movement2View;
import com.daltezo.ahead.WeightDataSet;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MovementFragment2 extends BaseMvpFragment
        implements Movement2View {

    /**
     * Bundle key under which newInstance stores the sport index and initView reads it back.
     */
    private static final String KEY_MOVEMENT_SPORT_TYPE = "MovementSportType";

    /**
     * Index 0 is shown while the timer is stopped and index 1 while it runs; see startTimer and
     * stopTimer.
     */
    private static final int[] START_STOP_ICONS = new int[]{
            R.drawable.icon_start_sport,
            R.drawable.icon_spory_stop,
    };

    /**
     * Indexed by sportType, as are sportDescriptions and CalorieRates, so all three six-entry
     * arrays must stay in the same order.
     */
    private static final String[] SPORT_NAMES = new String[]{
            "跑步",
            "骑行",
            "快走",
            "跳绳",
            "羽毛球",
            "乒乓球",
    };
    private static final String[] sportDescriptions = new String[]{
            "跑步是有氧呼吸运动的一种，坚持跑步能加强新陈代谢，延迟骨骼的退行性改变，预防老年性骨与关节病的发生，从而延缓衰老。跑步可以使胃肠蠕动力增强，提高了消化和吸收能力。每天坚持跑步还可促进睡眠质量。",
            "单车运动无疑是健康减肥的好途径，在骑行过程中，骑行对减肥有两方面的作用，一方面是直接消耗大量的热量、氧化脂肪、减轻体重；另一方面是提升身体代谢消耗，增加日常能量的消耗，同样可以达到减轻体重的目的。",
            "快走可以锻炼肺活量，提高呼吸肌功能，促进心血管系统的活力，可以促进脂肪的燃烧，增加血糖的代谢。对于动脉硬化、高血脂、糖尿病等疾病都有改善作用。同时还可以强筋健骨、提高机体运动功效、预防骨质疏松、健脑益智。",
            "跳绳是一项全身性有氧运动,消耗大量热量,燃烧脂肪,可减掉全身各部位脂肪,对心脏功能也有良好的促进作用，可以让血液获得更多的氧气，使心血管保持健康。并且能够缓解情绪，提高记忆力。",
            "长期打羽毛球能提高人的视觉灵敏度和眼睛的反应能力。对于普通的羽毛球爱好者，尤其过度使用眼睛的人来说，如果能坚持打羽毛球，视觉敏感度将会明显提高。并且能够对身体起到调整和平衡的作用，促进新陈代谢，对预防心血管病，强身健体非常有益。",
            "打乒乓球可以锻炼人的视力，还可以锻炼人的手和脚的协调能力以及大脑的反应速度，有利于提高人的注意力。这种运动大人小孩儿老人都可以玩，打乒乓球可以提高全民的身体素质，提升人与人之间的关系。",
    };
    /**
     * These values are used directly as indexes into TARGET_ICONS, TARGET_STATUS_TEXTS and
     * TARGET_STATUS_COLORS, so they must stay within 0..2.
     */
    public static final int TARGET_STATUS_NO_SETTING = 0;
    public static final int TARGET_STATUS_NOT_COMPLETE = 1;
    public static final int TARGET_STATUS_COMPLETE = 2;

    /**
     * Becomes true once a target is chosen in the dialog; the timer checks for target completion
     * only while it is true.
     */
    public boolean isTargetSet = false;
    private static final int[] TARGET_ICONS = new int[]{
            R.drawable.icon_target_no_setting,
            R.drawable.icon_complete_target_on,
            R.drawable.icon_complete_records,
    };
    private static final String[] TARGET_STATUS_TEXTS = new String[]{
            "(未设置)",
            "(未完成)",
            "(已完成)",
    };
    private static final String[] TARGET_STATUS_COLORS = new String[]{
            "#999999",
            "#FF8888",
            "#46D2A1",
    };

    /**
     * Defaults to 0 when the fragment has no arguments.
     */
    private int sportType = 0;

    /**
     * Incremented once per timer tick and passed as the first argument of saveSportRecord.
     */
    private int reportCount = 0;
    /**
     * Stays 0 until the dialog sets it; it is passed to Movement3Activity and compared against
     * elapsed time in timerRunnable.
     */
    private int targetMinutes = 0;
    /**
     * Converts the target into ticks, so a 5-minute target completes when elapsedSeconds reaches
     * 300.
     */
    private int secondsPerMinute = 60;

    /**
     * True means the next start-button press starts the timer rather than stopping it.
     */
    private boolean isStopped = true;
    private LinearLayout targetLayout;
    private TextView dietTitle,startSportName,targetTime,timeText,kcalText,targetNoSetting;
    private ImageView backButton, explainButton,startSportButton, targetIcon;
    private BarChart barChart;
    /**
     * elapsedSeconds is zeroed when a target is set or reached, but elapsedTicks never is, so
     * saved calories count every tick since the view was created.
     */
    private int elapsedSeconds = 0;
    private int elapsedTicks = 0;
    /**
     * Created without a Looper argument while the view is being built, so ticks run on the main
     * thread and can update views directly.
     */
    private Handler handler;
    /**
     * Calories per timer second for each sport; for index 3, 60 seconds at 0.115 displays 6.90.
     */
    private double[] CalorieRates = new double[]{
            0.115,
            1.13,
            0.08,
            0.115,
            0.09,
            0.06,
    };

    private Movement2Presenter presenter;

    /**
     * sportType must lie in 0..5, because initView indexes SPORT_NAMES with it unchecked.
     */
    public static MovementFragment2 newInstance(int sportType){
        Bundle args = new Bundle();
        args.putInt(KEY_MOVEMENT_SPORT_TYPE, sportType);
        MovementFragment2 fragment = new MovementFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard hides, focus moves back to the fragment's root view.
                        if (!isPopup) getView().requestFocus();
                    }
                }).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movement2;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The assignment keeps a reference that initView and setupChart use, so it has to run
        // before they do.
        presenters.add(presenter = new Movement2Presenter(getContext()));
    }

    @Override
    public void initView(View view) {
        dietTitle = view.findViewById(R.id.tv_diet_title);
        barChart = view.findViewById(R.id.bar_chart);
        targetLayout = view.findViewById(R.id.ll_target_layout);
        startSportName = view.findViewById(R.id.tv_start_sport_name);
        startSportButton = view.findViewById(R.id.img_start_sport);
        targetTime = view.findViewById(R.id.tv_target_time);
        timeText = view.findViewById(R.id.tv_time);
        kcalText = view.findViewById(R.id.tv_kcal);
        targetIcon = view.findViewById(R.id.img_icon_target);
        targetNoSetting = view.findViewById(R.id.tv_target_no_setting);

        // Without arguments, sportType stays 0 and the title keeps its layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            sportType = bundle.getInt(KEY_MOVEMENT_SPORT_TYPE);
            dietTitle.setText(SPORT_NAMES[sportType]);
        }

        presenter.loadWeeklyChart(sportType);
        presenter.loadSportData(sportType);

        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });


        explainButton = view.findViewById(R.id.img_explain);
        explainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view is measured against the display size with EXACTLY specs, so
                // that its width is known before it is shown.
                PopupWindow window = new ExplainPopupWindow(getContext(),sportDescriptions[sportType]);
                window.getContentView().measure(toMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth()),
                        toMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight()));
                int popWindowWidth = window.getContentView().getMeasuredWidth();// 取得里面view的宽度
                // This value is passed as the horizontal offset; a 400 px popup beside a 48 px
                // button gives -200 - 96 = -296, shifting it left.
                int yOffset = -(popWindowWidth / 2) - explainButton.getWidth() * 2;
                PopupWindowCompat.showAsDropDown(window, explainButton, yOffset, 0, Gravity.START);
            }
        });
        targetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingTargetSportTimeDialog dialog = SettingTargetSportTimeDialog.newInstance();
                dialog.show(getActivity().getSupportFragmentManager(), "SettingTargetSportTimeDialog");
                dialog.setListener(new SettingTargetSportTimeDialog.TargetTimeListener() {
                    @Override
                    public void onTargetTimeSet(int minute) {
                        // Setting a target stops the timer and zeroes elapsedSeconds and the
                        // labels, while elapsedTicks and reportCount keep their counts.
                        isTargetSet = true;
                        targetMinutes = minute;
                        targetTime.setText(String.valueOf(targetMinutes));
                        stopTimer();
                        elapsedSeconds = 0;
                        applyTargetStatus(TARGET_STATUS_NOT_COMPLETE);
                        timeText.setText("00:00:00");
                        kcalText.setText("0");
                    }
                });
            }
        });

        handler = new Handler();
        startSportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sports 0 to 2 hand timing to another activity along with the target; only sports
                // 3 to 5 use this fragment's timer.
                if (sportType == 0 || sportType == 1 || sportType == 2) {
                    Movement3Activity.launch(getContext(), sportType, targetMinutes);
                } else {
                    if (isStopped) {
                        startTimer();
                        applyTargetStatus(TARGET_STATUS_NOT_COMPLETE);
                    } else {
                        stopTimer();
                    }
                }
            }
        });

        // Needs presenter for the x-axis labels, then shows the initial "not set" status.
        setupChart(barChart);
        applyTargetStatus(TARGET_STATUS_NO_SETTING);
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onDestroyView() {
        // Saving also removes any pending tick, so the runnable does not touch views after they
        // are destroyed.
        saveProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void goBack() {
        // Pops the fragment if the back stack has entries; otherwise it finishes the activity
        // unless it is already finishing.
        if (getBackStackCount() > 0) {
            this.popToPreviousFragment();
        } else {
            Activity activity = this.getActivity();
            if(activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Delivered on the main thread and ignored while the fragment is not visible; isNoSetTarget
     * true shows the complete status, anything else shows not complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackEvent(TrackEvent event) {
        if (!isVisible() || event == null) {
            return;
        }
        if (event.isNoSetTarget()) {
            applyTargetStatus(TARGET_STATUS_COMPLETE);
        } else {
            applyTargetStatus(TARGET_STATUS_NOT_COMPLETE);
        }
    }

    public void saveProgress() {
        // Uses elapsedTicks rather than elapsedSeconds, so 120 ticks at 0.09 save 10.8 even if a
        // target reset zeroed the clock.
        double calories = elapsedTicks * CalorieRates[sportType];
        presenter.saveSportRecord(
                reportCount,
                calories,
                sportType);
        // handler is null if initView never ran.
        if (handler != null)
            handler.removeCallbacks(timerRunnable);
    }

    private void applyTargetStatus(int status) {
        // Returns early only when both views are null.
        if (targetIcon == null && targetNoSetting == null) return;
        targetIcon.setImageResource(TARGET_ICONS[status]);
        targetNoSetting.setText(TARGET_STATUS_TEXTS[status]);
        targetNoSetting.setTextColor(Color.parseColor(TARGET_STATUS_COLORS[status]));
    }

    private void startTimer() {
        this.startSportName.setText("暂停");
        this.startSportButton.setImageResource(START_STOP_ICONS[1]);
        // post runs the first tick at once; every later tick is scheduled by the runnable itself.
        handler.post(timerRunnable);
        isStopped = false;
    }

    private void stopTimer() {
        this.startSportName.setText("开始");
        this.startSportButton.setImageResource(START_STOP_ICONS[0]);
        handler.removeCallbacks(timerRunnable);
        isStopped = true;
    }

    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Hours wrap at 24; for example, 3725 seconds formats as 01:02:05.
            int hours = ((elapsedSeconds / 3600) % 24);
            int minutes = ((elapsedSeconds % 3600) / 60);
            int seconds = (elapsedSeconds % 60);
            String times = String.format("%02d:%02d:%02d",
                    hours,
                    minutes,
                    seconds);
            timeText.setText(times);

            // The check comes before the increment, so with a 1-minute target the tick that shows
            // 00:01:00 stops the timer and leaves that text on screen.
            if (isTargetSet && elapsedSeconds == (targetMinutes * secondsPerMinute)) {
                stopTimer();
                elapsedSeconds = 0;
                applyTargetStatus(TARGET_STATUS_COMPLETE);
            } else {
                // The clock is advanced and the next tick is scheduled one second later; calories
                // use the already incremented value, so the first tick shows one second's worth.
                elapsedSeconds++;
                elapsedTicks++;
                reportCount++;
                handler.postDelayed(this, 1000);
                double calories = elapsedSeconds * CalorieRates[sportType];
                kcalText.setText(String.format("%.2f", calories));
            }
        }
    };

    /**
     * WRAP_CONTENT maps to UNSPECIFIED and any other value to EXACTLY; getSize strips the mode
     * bits from the incoming value.
     */
    private static int toMeasureSpec(int mScreenWidth) {
        int spec = 0;
        if (mScreenWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            spec = View.MeasureSpec.UNSPECIFIED;
        } else {
            spec = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(mScreenWidth), spec);
    }

    /**
     * Sets up the chart with zoom disabled, no right axis or legend, and a left axis starting at 0
     * with hidden labels.
     */
    private void setupChart(BarChart chart) {
        /** Hide the chart description*/
        chart.getDescription().setEnabled(false);

        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxisRAM = chart.getXAxis();
        xAxisRAM.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisRAM.setDrawGridLines(false);
        xAxisRAM.setValueFormatter(new DayAxisFormatter(presenter.getWeekDayLabels()));
        xAxisRAM.setAxisLineColor(Color.parseColor("#26D2D3DF"));
        xAxisRAM.setTextColor(Color.parseColor("#FFFFFF"));

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        // The true flag forces exactly ten evenly spaced grid lines rather than letting the chart
        // choose the count.
        yAxis.setLabelCount(10, true);
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(1.0f);
        yAxis.setDrawLabels(false);
        yAxis.setTextSize(11f);
        yAxis.setTextColor(Color.parseColor("#FFFFFF"));
        yAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        yAxis.setGridColor(Color.parseColor("#4DD2D3DF"));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.setMaxHighlightDistance(1500);

        Legend legendHP = chart.getLegend();
        legendHP.setEnabled(false);
    }

    @Override
    public void showWeekChart(ArrayList<BarEntry> values, int... colors) {
        /** create data set for chart*/
        IBarDataSet set1 = new WeightDataSet(values, "data_set");
        set1.setDrawValues(false);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);
        if (colors != null && colors.length > 0)
            set1.setColors(colors);

        BarData data = new BarData(dataSets);
        data.setBarWidth(0.45f);
        data.setHighlightEnabled(false);
        barChart.setData(data);
        barChart.invalidate();
    }

    @Override
    public void showSportData(int totalSeconds, double totalCalories) {
        int hours = ((totalSeconds / 3600) % 24);
        int minutes = ((totalSeconds % 3600) / 60);
        int seconds = (totalSeconds % 60);
        String times = String.format("%02d:%02d:%02d",
                hours,
                minutes,
                seconds);
        timeText.setText(times);
        kcalText.setText(String.format("%.2f", totalCalories));
    }

    @Override
    public void showError(String message) {
    }

}
