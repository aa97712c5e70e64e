/*
 * Runs a per-sport check-in timer screen for one of three sports, chosen by an index of 0 to 2
 * passed through newInstance. The bottom button starts, pauses and resumes countUpTask on a
 * Handler. Each tick runs once a second and updates the clock, calories and dial. The check-in is
 * marked done once elapsedSeconds reaches the target in seconds. The time field feeds
 * applyTargetTime through a watcher that is attached only while the field has focus. Stored state
 * arrives through onSportDataLoaded, and saveProgress sends the counters to SportsPresenter when
 * the view is destroyed.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.SportsView;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.widget.ColorArcProgressBar;

import java.util.List;

public class SportsCheckInFragment2 extends BaseMvpFragment implements SportsView {
    /**
     * 返回按钮
     */
    public ImageView backView;
    /**
     * 打卡状态
     */
    public ImageView punchStateView;
    /**
     * 运动名称
     */
    public TextView sportNameView;
    /**
     * 运动消耗热量
     */
    public TextView consumptionView;
    /**
     * 时间
     */
    public TextView timeView;
    /**
     * 开始停止按钮
     */
    public ImageView startStopView;
    /**
     * 底部按钮布局
     */
    public LinearLayout bottomButtonLayout;
    /**
     * 指针圆环
     */
    public ColorArcProgressBar dialProgress;
    /**
     * 打卡提示
     */
    public ImageView punchIconView;
    /**
     * 打卡项目背景
     */
    public ImageView punchItemsView;
    /**
     * 热量
     */
    public TextView kcalView;
    /**
     * 目标运动时间输入
     */
    public EditText timeEdit;
    /**
     * 运动类型
     */
    public int sportType = 0;
    /**
     * 打卡状态  0 没打卡 1 打卡完成
     */
    public int punchState = 0;
    /**
     * 打卡卡片
     */
    public int[] punchCardImages = new int[] {
            R.drawable.jump_rope_punch_card_end,
            R.drawable.jump_rope_punch_card_start
    };
    /**
     * 跳绳运动提示
     */
    public String[] ropeInfoTexts = new String[] {
            "跳绳消耗比例",
            "207Kcal/30min"
    };
    /**
     * 游泳打卡卡片
     */
    public int[] swimPunchCardImages = new int[] {
            R.drawable.swimming_check_in_end,
            R.drawable.swimming_check_in_start
    };
    /**
     * 游泳运动提示
     */
    public String[] swimInfoTexts = new String[] {
            "游泳消耗比例",
            "181Kcal/30min"
    };
    /**
     * 快走打卡卡片
     */
    public int[] runPunchCardImages = new int[] {
            R.drawable.go_check_in_end,
            R.drawable.go_check_in_start
    };
    /**
     * 快走运动提示
     */
    public String[] runInfoTexts = new String[] {
            "快走消耗比例",
            "144Kcal/30min"
    };
    /**
     * 剩余秒数
     */
    public int remainingSeconds = 30 * 60;
    /**
     * 计时实际次数
     */
    public int tickCount = 0;
    /**
     * Set on the first tap of the bottom button and never cleared in this class, so later taps
     * pause or resume instead of creating a new Handler.
     */
    public boolean started = false;
    /**
     * Indexed by sportType in setBackground; initView passes 0 for the first sport and sportType
     * for the others, which gives the same index.
     */
    public int[] backgroundImages = new int[] { R.drawable.rope_skipping_bg,
            R.drawable.swimming_bg, R.drawable.cut_it_bg };
    public int[] punchIcons = new int[] { R.drawable.icon_rope_skipping_punch,
            R.drawable.icon_swimming_punch, R.drawable.icon_cut_it_punch };
    public int punchOkIcon = R.drawable.icon_punch_ok;
    /**
     * Created on the first start in initData and null until then, which is why resetToStart and
     * saveProgress check it before removing callbacks.
     */
    public Handler handler;
    /**
     * Target in minutes. A run completes at targetMinutes * secondsPerMinute elapsed seconds, 6 *
     * 60 = 360 by default, and the same product is the dial's maximum.
     */
    public int targetMinutes = 6;
    public int secondsPerMinute = 60;

    /**
     * Calories per elapsed second, indexed by sportType; 60 seconds of the first sport gives 60 *
     * 0.115 = 6.90 kcal.
     */
    public double[] calorieRates = new double[] { 0.115d, 0.100d, 0.080d };
    public SportsPresenter presenter;

    public String[] finishTexts = new String[] { "跳绳打卡已完成", "游泳打卡已完成", "快走打卡已完成" };
    /**
     * Seconds counted by countUpTask in the current run; set back to 0 on completion and whenever
     * a new target is applied.
     */
    public int elapsedSeconds = 0;
    /**
     * Ticks counted across all runs and never reset here; saveProgress uses it for the calories it
     * reports, rather than elapsedSeconds.
     */
    public int count = 0;

    public Runnable countUpTask = new Runnable() {
        @Override
        public void run() {
            // Splits elapsedSeconds into hours, minutes and seconds, with hours wrapping at 24:
            // 3725 gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 125 % 60 = 5 seconds, shown as
            // 01:02:05.
            int seconds = elapsedSeconds;
            int hours = elapsedSeconds / 3600;
            int hour = hours % 24;
            int minutes = seconds % 3600;
            int minute = minutes / 60;
            int secondss = elapsedSeconds % 3600;
            String formattedTime = String.format("%02d:%02d:%02d", hour, minute, secondss % 60);
            timeView.setText(formattedTime);
            startStopView.setImageResource(R.drawable.sports_checkin_stop);
            int targetSeconds = targetMinutes * secondsPerMinute;
            // The tick that finds elapsedSeconds equal to the target still shows the full time,
            // 00:06:00 for 360 seconds, then stops without rescheduling, marks the check-in done
            // and zeroes the counter for the next run.
            if (elapsedSeconds == targetSeconds) {
                resetToStart();
                ToastUtils.show(finishTexts[sportType]);
                punchState = 1;
                elapsedSeconds = 0;
                showPunchOk();
            } else {
                // Calories and the dial use the incremented value, so they run one second ahead of
                // the clock text set at the top of this tick.
                elapsedSeconds++;
                count++;
                tickCount++;
                // Rescheduling itself keeps the timer going; removeCallbacks on this Runnable in
                // initData, resetToStart and saveProgress is how it stops.
                handler.postDelayed(this, 1000);
                double kcal = ((double) elapsedSeconds) * calorieRates[sportType];
                kcalView.setText(String.format("%.2f", kcal));
                dialProgress.setValue(elapsedSeconds);
            }
        }
    };

    /**
     * True while countUpTask is meant to be ticking; initData reads it to choose between pausing
     * and resuming.
     */
    public boolean running = true;

    public Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            if (running ) {

                int min = (remainingSeconds / 60) % 100;
                int sec = remainingSeconds % 60;
                String formattedTime = String.format("%02d:%02d", min,sec);
                timeView.setText(formattedTime);
                startStopView.setImageResource(R.drawable.sports_checkin_stop);
                if (remainingSeconds == 0) {
                    resetToStart();
                    remainingSeconds = 30*60;
                    punchState = 1;
                    updatePunchItems();
                    return;
                }
                handler.postDelayed(countDownTask, 1000);
                remainingSeconds--;
                tickCount++;
            }
        }
    };
    /**
     * Calls applyTargetTime after each edit; the focus listener in initView attaches it only while
     * timeEdit has focus.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            applyTargetTime();
        }
    };

    /**
     * Stores the sport index under the key that initView reads back; callers in this code pass 0,
     * 1 or 2.
     */
    public static SportsCheckInFragment2 newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("SportsCheckInSportType", sportType);
        SportsCheckInFragment2 fragment = new SportsCheckInFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // When the keyboard closes, the root view requests focus so the time field can lose it,
        // which detaches the watcher.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {

                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                }).init();
    }
    /**
     * Parses the field as minutes and, if the value is 0 to 99999, makes it the new target, stops
     * the current run and resets the dial: entering 15 gives a maximum of 15 * 60 = 900 seconds.
     * An empty field shows a toast and writes the current target back; if the field still has
     * focus, that write fires the watcher again with the restored number.
     */
    public final void applyTargetTime() {
        String text = timeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            int minutes = Integer.parseInt(text);
            // 超出范围的输入不生效
            if (minutes >= 0 && minutes <= 99999) {
                targetMinutes = minutes;
                resetToStart();
                elapsedSeconds = 0;
                dialProgress.setMaxValue(targetMinutes * secondsPerMinute);
            }
        } else {
            ToastUtils.show("请输入正确的目标运动时间");
            timeEdit.setText(String.valueOf(targetMinutes));
        }
    }

    public final void setBackground(int type) {
        punchItemsView.setImageResource(backgroundImages[type]);
    }

    public final void setPunchIcon(int type) {
        punchIconView.setImageResource(punchIcons[type]);
    }

    /**
     * punchState is the index into the two-element card array, so it has to be 0 or 1 when this
     * runs.
     */
    public final void setPunchCardImage(int[] cardImages) {
        punchStateView.setImageResource(cardImages[punchState]);
    }

    /**
     * A sportType outside 0 to 2 leaves the card image unchanged.
     */
    public final void updatePunchItems() {
        switch (sportType) {
            case 0: setPunchCardImage(punchCardImages);break;
            case 1: setPunchCardImage(swimPunchCardImages);break;
            case 2: setPunchCardImage(runPunchCardImages);break;
            default:break;
        }
    }

    /**
     * A finished check-in shows the done icon and fills the dial by setting its value to its
     * current maximum; an unfinished one shows the sport's own icon.
     */
    public final void updatePunchIcon() {
        punchIconView.setImageResource(punchState == 0 ? punchIcons[sportType] : punchOkIcon);

        if (punchState == 1) {
            float maxValue = dialProgress.getMaxValue();
            dialProgress.setMaxValue(maxValue);
            dialProgress.setValue(maxValue);
        }
    }

    /**
     * Needs at least two entries, the label and then the rate text; null or shorter arrays are
     * ignored.
     */
    public final void setSportInfo(String[] infoTexts) {
        if (infoTexts != null && infoTexts.length >= 2) {
            sportNameView.setText(infoTexts[0]);
            consumptionView.setText(infoTexts[1]);
        }
    }
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter(getContext());
        presenters.add(presenter);
    }
    @Override
    public void initView(View view) {
        TextView title = view.findViewById(R.id.tv_title);
        backView = view.findViewById(R.id.iv_back);
        punchStateView = view.findViewById(R.id.img_punch_state);
        sportNameView = view.findViewById(R.id.tv_sport_name);
        consumptionView = view.findViewById(R.id.tv_exercise_consumption);
        timeView = view.findViewById(R.id.tv_time);
        startStopView = view.findViewById(R.id.img_start_and_stop);
        bottomButtonLayout = view.findViewById(R.id.ll_bottom_btn);
        dialProgress = view.findViewById(R.id.dial_progress_bar);
        dialProgress.setValue(0.0f);
        dialProgress.setMaxValue(targetMinutes * secondsPerMinute);
        punchIconView = view.findViewById(R.id.img_punch_state_icon);
        punchItemsView = view.findViewById(R.id.img_punch_items);
        kcalView = view.findViewById(R.id.tv_kcal);
        // Uses the presenter built in initPresenters, so that method must have run before
        // initView.
        presenter.startRecording();
        Bundle args = getArguments();
        if (args != null) {
            // Sets the title, info texts, icon and background for the chosen sport; with no
            // arguments, sportType stays 0 and these views keep their layout defaults.
            sportType = args.getInt("SportsCheckInSportType");
            switch (sportType) {
                case 0:title.setText("跳绳打卡");setSportInfo(ropeInfoTexts);setPunchIcon(sportType);setBackground(0);break;
                case 1:title.setText("游泳打卡");setSportInfo(swimInfoTexts);setPunchIcon(sportType);setBackground(sportType);break;
                case 2:title.setText("快走打卡");setSportInfo(runInfoTexts);setPunchIcon(sportType);setBackground(sportType);break;
            }
        }
        timeEdit = view.findViewById(R.id.et_sports_time);
        // Attaching the watcher only while focused means setText calls made without focus, such as
        // the one below, don't run applyTargetTime and reset the timer.
        timeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    timeEdit.addTextChangedListener(textWatcher);
                } else {
                    timeEdit.removeTextChangedListener(textWatcher);
                }
            }
        });
        timeEdit.setText(String.valueOf(targetMinutes));
        // Both views route clicks to initData, which tells them apart by identity.
        backView.setOnClickListener(this::initData);
        bottomButtonLayout.setOnClickListener(this::initData);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initData(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == backView)
            goBack();
        else if (view == bottomButtonLayout) {
            // Clearing focus first detaches the watcher before the timer state changes; every tap
            // also resets punchState to 0 and shows the unfinished card, even when pausing.
            timeEdit.clearFocus();
            punchState = 0;
            updatePunchItems();
            // The first tap creates the Handler and posts countUpTask at once, so the first tick
            // runs without a one-second delay.
            if (!started) {
                handler = new Handler();
                handler.post(countUpTask);
                setPunchIcon(sportType);
                started = true;
                running = true;
                return;
            }

            // Later taps toggle. Pausing removes the pending tick but keeps elapsedSeconds, and
            // resuming continues from there. After a completed run or a new target, running is
            // false and elapsedSeconds is 0, so the next tap resumes from zero.
            if (running) {
                startStopView.setImageResource(R.drawable.sports_checkin_start);
                handler.removeCallbacks(countUpTask);
                running = false;
            } else {
                resumeTimer();
            }
        }
    }

    /**
     * Reached only when running is false, after the pending tick has been removed, so posting here
     * starts a single chain of ticks.
     */
    public final void resumeTimer() {
        startStopView.setImageResource(R.drawable.sports_checkin_stop);
        setPunchIcon(sportType);
        handler.post(countUpTask);
        running = true;
    }

    public final void showPunchOk() {
        punchIconView.setImageResource(punchOkIcon);
    }


    /**
     * Presenter callback with the stored state: picks the field for the current sport and
     * refreshes the icon and dial; a null entity changes nothing.
     */
    @Override
    public void onSportDataLoaded(SportsCheckInEntity entity) {
        if (entity != null) {
            switch (sportType) {
                case 0: punchState = entity.getRopeSkippingState();updatePunchIcon();break;
                case 1: punchState = entity.getSwimmingState();updatePunchIcon();break;
                case 2: punchState = entity.getGoFastState();updatePunchIcon();break;
            }
        }
    }

    /**
     * Shared stop routine for completion and a new target: removes any pending tick and clears
     * running, leaving elapsedSeconds for the caller to set.
     */
    public final void resetToStart() {
        timeView.setText("开始");
        startStopView.setImageResource(R.drawable.sports_checkin_start);
        // 计时尚未开始时 handler 还未创建
        if (handler != null) {
            handler.removeCallbacks(countUpTask);
        }
        running = false;
    }

    /**
     * Reports calories as count times the sport's rate, e.g. count 120 for swimming gives 120 *
     * 0.100 = 12.0, together with tickCount, remainingSeconds and punchState. It then removes a
     * pending tick if the timer is running.
     */
    public void saveProgress() {
        double kcal = count * calorieRates[sportType];
        presenter.recordSessionWithCalories(tickCount,kcal,sportType,remainingSeconds,punchState);
        if (running && handler != null) {

            handler.removeCallbacks(countUpTask);
        }
    }
    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the counters are reported while this fragment's
        // fields still hold the session.
        saveProgress();
        super.onDestroyView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin2;
    }
}
