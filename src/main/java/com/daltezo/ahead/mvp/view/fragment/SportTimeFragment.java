/*
 * Runs a walking or running stopwatch that counts seconds, shows minutes:seconds and a calorie
 * total, and supports pause, resume and end. setupListeners creates the Handler, posts the first
 * tick of timerTask and routes both buttons to initData, and each tick reposts itself every second
 * while running is true. Ending posts a StepEvent with the mode and the last kcal, then stops the
 * timer.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.R;
import com.daltezo.ahead.StepEvent;

import java.util.List;

public class SportTimeFragment extends BaseMvpFragment {
    @BindView(2131296747)
    public ImageView mIvAnim;


    @BindView(2131298387)
    public TextView mTitle;


    @BindView(2131298374)
    public TextView mTime;


    @BindView(2131298205)
    public TextView mKcal;


    @BindView(2131298302)
    public TextView mRunStatue;


    @BindView(2131296673)
    public ImageView mStartStopStatue;


    @BindView(2131296642)
    public ImageView mEndRun;

    public ObjectAnimator animator;
    /**
     * Created in setupListeners. initData posts to it without a null check, which works because
     * the click listeners are set only after it exists.
     */
    public Handler handler;
    public boolean runMode = false;//快走计时为 false，跑步计时为 true

    public int elapsedSeconds = 0;//累计时间，单位为秒
    /**
     * Starts true, so the first tick posted in setupListeners counts at once.
     */
    public boolean running = true;//计时进行中标志位
    public double fastKcalRate = 0.155;//快走计时（runMode 为 false）的卡路里消耗率
    public double runKcalRate = 0.182;//跑步计时（runMode 为 true）的卡路里消耗率
    /**
     * Whole number from the latest tick, with the fraction dropped by the int cast. The end button
     * sends this value rather than recalculating it.
     */
    public int kcal;

    /**
     * initView treats only the exact string goFast as walking, and any other value selects
     * running.
     */
    public static SportTimeFragment newInstance (String type) {
        Bundle bundle = new Bundle();
        bundle.putString("run_type",type);
        SportTimeFragment fragment = new SportTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId () {
        return 2131493099;
    }

    @Override
    public void initView (View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String runType = bundle.getString("run_type");
            if (runType.equals("goFast")) {
                runMode = false;
                mTitle.setText("快走计时");
            } else {
                runMode = true;
                mTitle.setText("跑步计时");
            }
        }
    }

    @Override
    public void initData (View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mStartStopStatue) {
            if (running) {
                mStartStopStatue.setImageResource(2131231543);
                mRunStatue.setText("继续");
                handler.removeCallbacks(timerTask);
                running = false;
            } else {
                mStartStopStatue.setImageResource(2131231548);
                mRunStatue.setText("暂停");
                // post only queues the tick, so running is already true by the time it runs. The
                // queued tick runs at once rather than a second later.
                handler.post(timerTask);
                running = true;
            }
        } else if (view == mEndRun) {
            EventBus.getDefault().post(new StepEvent(runMode,kcal));
            stopTimer();
            goBack();
        }
    }

    @Override
    public void initPresenters (List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar () {
        ImmersionBar.with(this).statusBarView(R.id.statusBarView).statusBarDarkFont(true)
                .init();
    }

    /**
     * Leaves running unchanged. When running is false no tick is pending, because paused or
     * finished ticks never repost.
     */
    public void stopTimer () {
        if (animator != null) {
            animator.cancel();
        }
        if (running && handler != null) {
            handler.removeCallbacks(timerTask);
        }
    }

    @Override
    public void setupListeners () {
        // The Handler uses the calling thread's looper, so ticks and their view updates run on
        // that thread.
        handler = new Handler();
        handler.post(timerTask);
        mStartStopStatue.setOnClickListener(this::initData);
        mEndRun.setOnClickListener(this::initData);
    }

    @Override
    public void onDestroy () {
        // Stopping before super.onDestroy keeps a queued tick from touching views after the
        // fragment is destroyed.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Ticks once per second on the main thread and reschedules itself. The clock stops at its
     * limit once "99:59" has been shown. Once running is false, a tick does nothing and does not
     * reschedule.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run () {
            if (running) {
                int hour = (elapsedSeconds / 3600) % 24;
                // For example, 125 seconds gives minute 2 and second 5, shown as 02:05, and the
                // first tick shows 00:00.
                int minute = (elapsedSeconds / 60) % 100;
                int second = elapsedSeconds % 60;
                String time = String.format("%02d:%02d",minute,second);
                // This tick leaves the display at 99:59, and disabling the button blocks resuming
                // past the limit.
                if (elapsedSeconds == 100 * 60) {
                    running = false;
                    stopTimer();
                    mStartStopStatue.setImageResource(2131231543);
                    mStartStopStatue.setEnabled(false);
                    navigateTo("已达到限制时长,请合理运动");
                } else {
                    Logger2.log("SportTime","time：" + time + "===hour:" + hour + "===minute:" + minute + "===seconds:" + elapsedSeconds);
                    mTime.setText(time);
                    // Incremented after display, so kcal is computed for one second more than the
                    // time shown.
                    elapsedSeconds++;
                    if (runMode) {
                        // The rate is applied to the total seconds, not added per tick, so kcal
                        // never drifts from rounding. For example, 100 s at 0.182 gives 18 and at
                        // 0.155 gives 15.
                        kcal = (int)(runKcalRate * elapsedSeconds);
                    } else {
                        kcal = (int)(fastKcalRate * elapsedSeconds);
                    }
                    mKcal.setText(String.valueOf(kcal));
                    handler.postDelayed(timerTask,1000);
                }
            }
        }
    };
}
