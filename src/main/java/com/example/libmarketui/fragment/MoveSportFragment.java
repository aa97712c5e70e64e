/*
 * Drives an exercise screen with three independent parts: a BMI readout computed from the height
 * and weight fields, a step summary fed by a step-count listener and stored per day through
 * StepCountModel, and a stopwatch driven by a Handler. initView wires these parts together,
 * restores any saved BMI and registers the step listener. The BMI text watcher is attached only
 * while a field has focus, so calls to setText from code do not recompute or save the BMI. The
 * stopwatch reposts a Runnable every second and shares elapsedSeconds with the start button and
 * the reset paths, each of which removes the pending callback when stopping.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.StepHistoryActivity;
import com.example.libmarketui.bean.BmiResultBean;
import com.example.libmarketui.model.StepCountModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.FragmentProvider;
import com.daltezo.ahead.BmiStorage;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.StepRecord;
import com.daltezo.ahead.StepCountListener;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class MoveSportFragment extends BaseMvpFragment {

    private EditText heightEdit;
    private EditText weightEdit;
    private ImageView startButton;
    private TextView bodyStateText;
    private TextView bodyValueText;
    private TextView todayStepText;
    private TextView todayKmText;
    private TextView sportTimeText;
    private TextView todayCaloriesText;

    private int stepCount = 0;
    private Handler handler;
    private int elapsedSeconds = 0;
    /**
     * Labels indexed by BMI status, where 0 means no valid input and 1 to 4 are the categories
     * returned by getBmiCategory. textValueColor must keep the same length and order.
     */
    String[] textValues = {"/", "偏瘦", "正常", "过重", "肥胖"};
    int[] textValueColor = {R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155,
            R.color.color_F67B7B};

    /**
     * Shows elapsedSeconds and only then increments it, so the first run right after start shows
     * 00:00:00. Example: 3725 gives 3725/3600=1 hour, 125/60=2 minutes and 5 seconds, shown as
     * "01:02:05". Hours wrap with % 24, so 86400 seconds shows 00:00:00 again.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            int hours = elapsedSeconds / 3600 % 24;
            int minutes = elapsedSeconds % 3600 / 60;
            int seconds = elapsedSeconds % 60;
            String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            Logger2.log("SportTime", "time：" + time + "===hour:" + hours + "===minute:" + minutes + "===seconds:" + elapsedSeconds);
            sportTimeText.setText(time);
            elapsedSeconds++;
            // Reposting itself keeps the loop alive, and removing this runnable from handler is
            // the only way to stop it.
            handler.postDelayed(this, 1000); // 每秒更新一次
        }
    };

    public static MoveSportFragment newInstance() {
        Bundle args = new Bundle();
        MoveSportFragment fragment = new MoveSportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_sport_layout;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        // Created before any listener that uses it, because the start button and
        // setUserVisibleHint both rely on handler being non-null.
        handler = new Handler();

        bodyStateText = rootView.findViewById(R.id.tv_body_state);
        bodyValueText = rootView.findViewById(R.id.tv_body_value);
        todayStepText = rootView.findViewById(R.id.tv_today_step);
        todayKmText = rootView.findViewById(R.id.tv_today_km);
        sportTimeText = rootView.findViewById(R.id.tv_sport_time);
        todayCaloriesText = rootView.findViewById(R.id.tv_today_calories);
        heightEdit = rootView.findViewById(R.id.et_height);
        weightEdit = rootView.findViewById(R.id.et_weight);
        startButton = rootView.findViewById(R.id.iv_start);

        rootView.findViewById(R.id.tv_today_more).setOnClickListener(v -> {
            StepHistoryActivity.startActivity(getActivity());
        });

        // 设置身高失去焦点时的监听
        heightEdit.setOnFocusChangeListener((v, hasFocus) -> {
            // The watcher is attached only while the field is focused, so the setText calls below
            // that restore the saved BMI run without it and don't trigger calculateBmi.
            if (hasFocus) {
                heightEdit.addTextChangedListener(textWatcher);
            } else {
                heightEdit.removeTextChangedListener(textWatcher);
            }
        });

        // 设置体重失去焦点时的监听
        weightEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                weightEdit.addTextChangedListener(textWatcher);
            } else {
                weightEdit.removeTextChangedListener(textWatcher);
            }
        });

        // 设置开始按钮点击事件
        startButton.setOnClickListener(v -> {
            // The selected state serves as the running flag: it is toggled first, and then the
            // icon and the timer follow it.
            startButton.setSelected(!startButton.isSelected());
            startButton.setImageResource(startButton.isSelected() ? R.drawable.ic_stop_move : R.drawable.ic_start_move);
            setTimerRunning(startButton.isSelected());
            // 启动或停止运动计时
        });

        startStepListening();

        BmiResultBean savedBmi = BmiStorage.getSavedBmi();
        // Restores the BMI only when both saved values are positive, so a saved 0,0 (written by
        // updateIndicators to clear it) falls through to the default state.
        if (savedBmi != null && 0 < savedBmi.getHeight() && 0 < savedBmi.getWeight()) {
            heightEdit.setText(String.valueOf(savedBmi.getHeight()));
            weightEdit.setText(String.valueOf(savedBmi.getWeight()));
            // Height is in centimetres, as the comment in calculateBmi states, hence the division
            // by 100 before squaring; this is the same formula calculateBmi uses.
            double bmi = savedBmi.getWeight() / Math.pow(savedBmi.getHeight() / 100, 2);
            updateIndicators(bmi, getBmiCategory(bmi));
        } else {
            updateIndicators(-1, 0);
        }


    }

    public void updateStepStats(int steps) {
        // Counts of zero or less leave the previous text untouched. Example: 1000 steps shows a
        // distance of 500 (1000*0.5, no decimals) and 125.0 calories (1000*0.125).
        if (steps > 0) {
            todayStepText.setText(String.valueOf(steps));
            double distance = steps * 0.5;
            todayKmText.setText(String.format("%.0f", distance));
            double calories = steps * 0.125;
            todayCaloriesText.setText(String.format("%.1f", calories));
        }
    }

    public void startStepListening() {

        // Each callback replaces stepCount with the reported total instead of adding to it, then
        // refreshes the stats; only callbacks flagged as changed are stored.
        FragmentProvider.getInstance().addStepCountListener(getActivity(), new StepCountListener() {
            @Override
            public void onStepCountChanged(int initialStepCount, boolean changed) {
                stepCount = initialStepCount;
                updateStepStats(stepCount);
                if (changed) {
                    try {
                        // A changed count is written as today's record.
                        saveStepRecord(stepCount);
                    } catch (ParseException e) {
                        // A parse failure only skips saving, because the displayed stats were
                        // already updated.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Upsert keyed by day: it looks up today's record, fills the date fields only when creating a
     * new one, and always overwrites the count with the latest total.
     */
    private void saveStepRecord(int step) throws ParseException {
        // The date comes from DateFormatter with a day-granularity pattern. Its millisecond value is
        // the key for looking up the day's record, so insert and update must use the same value.
        Date date = DateFormatter.currentDate("yyyy-MM-dd");
        StepRecord stepRecord = StepCountModel.getInstance(getActivity()).getStepCountByDate(date.getTime());
        boolean isNew = false;
        if (stepRecord == null) {
            isNew = true;
            stepRecord = new StepRecord();
            stepRecord.setDate(date.getTime());
            stepRecord.setDayOfWeek(DateFormatter.dayOfWeek(date));
            stepRecord.setDateText(DateFormatter.formatDate(date, "yyyy-MM-dd"));
        }
        stepRecord.setCount(step);
        if (isNew) {
            StepCountModel.getInstance(getContext()).insertStepCount(stepRecord);
        } else {
            StepCountModel.getInstance(getContext()).updateStepCount(stepRecord);
        }
    }

    /**
     * Shared by both fields. Only afterTextChanged does any work, recomputing the BMI from both
     * fields on every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    private void calculateBmi() {
        String heightInput = heightEdit.getText().toString().trim();
        String weightInput = weightEdit.getText().toString().trim();
        // Either field being empty clears the readout and, through updateIndicators, any saved
        // BMI.
        if (TextUtils.isEmpty(heightInput)) {
            updateIndicators(-1, 0);
            return;
        }
        if (TextUtils.isEmpty(weightInput)) {
            updateIndicators(-1, 0);
            return;
        }
        // 获取身高输入框的值
        double height;
        double weight;
        // Input such as "." fails to parse and is treated the same as empty input.
        try {
            height = Double.parseDouble(heightInput); // 身高（以厘米为单位）
            weight = Double.parseDouble(weightInput); // 体重（以公斤为单位）
        } catch (NumberFormatException e) {
            updateIndicators(-1, 0);
            return;
        }
        if (0 == height) {
            // Clearing the field re-enters afterTextChanged while the watcher is attached, and
            // that call takes the empty branch; the toast tells the user why the field emptied.
            heightEdit.setText("");
            updateIndicators(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        }
        if (0 == weight) {
            weightEdit.setText("");
            updateIndicators(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }
        // Saved only after both values pass the checks, so every valid value typed along the way
        // is stored as the user types.
        BmiStorage.saveBmi(height, weight);
        // Example: 170 and 65 give 65/(1.7^2)=22.49, which is category 2 and is shown as 22.5.
        double bmi = weight / Math.pow(height / 100, 2);
        updateIndicators(bmi, getBmiCategory(bmi));
    }

    /**
     * -1 is the sentinel for no valid input: it forces status 0 and writes 0,0 over any saved BMI,
     * which initView later treats as nothing saved. Otherwise status indexes both arrays, so it
     * must be between 0 and 4.
     */
    private void updateIndicators(double bmi, int status) {

        // -1 表示没有有效输入，清除保存的数据并显示默认状态
        if (bmi == -1) {
            if (null != BmiStorage.getSavedBmi())
                BmiStorage.saveBmi(0f, 0f);
            status = 0;
        }

        int color = getResources().getColor(textValueColor[status]);

        bodyStateText.setText(buildStyledText(textValues[status], "身体状态", color));
        // Status 0 shows "/" in place of a number, so the -1 sentinel is never displayed.
        bodyValueText.setText(buildStyledText(status == 0 ? textValues[status] : String.format("%.1f", bmi), "健康指数", color));
    }

    /**
     * Produces two lines, the value and then the label. The color, 18dp size and bold style apply
     * only to the value range [0, labelStart), so the newline and the label keep the view's
     * default style.
     */
    private CharSequence buildStyledText(String text, String label, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        int labelStart = builder.length();
        builder.append("\n"); // 添加换行符
        builder.append(label); // 添加标签
        builder.setSpan(new ForegroundColorSpan(color), 0, labelStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置前景色
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, labelStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, labelStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Upper bounds are exclusive: 18.5 returns 2, 24 returns 3 and 28 returns 4. It never returns
     * 0, which is reserved for no input.
     */
    public int getBmiCategory(double bmi) {
        int index;

        if (bmi < 18.5) { // 偏瘦
            index = 1;
        } else if (bmi < 24) { // 正常
            index = 2;
        } else if (bmi < 28) { // 过重
            index = 3;
        } else {
            index = 4; // 肥胖
        }

        return index;
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onDestroy() {
        // Stops the stopwatch loop so the runnable no longer reposts itself after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        super.onDestroy();
    }

    // 设置计时器
    public void setTimerRunning(boolean isRunning) {
        // Starting posts immediately, so the display updates without waiting a second. Stopping
        // sets the count to zero but leaves the last time on screen.
        if (isRunning) {
            handler.post(timerRunnable); // 启动计时器
        } else {
            elapsedSeconds = 0;
            handler.removeCallbacks(timerRunnable); // 停止计时器

        }
    }

    /**
     * Full reset used when the fragment is hidden: it drops every pending message on handler and
     * returns the button and display to their idle state, so the next start begins at 00:00:00.
     */
    private void resetSportTimer() {
        handler.removeCallbacks(timerRunnable); // 停止计时器
        handler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        startButton.setSelected(false);
        startButton.setImageResource(R.drawable.ic_start_move);
        sportTimeText.setText("00:00:00"); // 设置初始时间
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the widgets are null, so the reset is skipped.
        if (getView() != null) {
            if (!isVisibleToUser) {
                resetSportTimer();
            }
        }
    }
}
