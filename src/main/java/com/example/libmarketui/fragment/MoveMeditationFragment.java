/*
 * A meditation stopwatch. The start image toggles its selected state, and setTimerRunning either
 * posts or removes timerTask. Each run of timerTask shows the elapsed time as hh:mm:ss and
 * refreshes the day's total. From the second tick on, it also adds to the stored meditation time,
 * then reposts itself one second later. The timer resets when the fragment becomes hidden, and its
 * callbacks are removed when the view is destroyed.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BmiStorage;
import com.daltezo.ahead.Logger2;

import java.util.List;

/**
 * 功能：运动-冥想
 */

public class MoveMeditationFragment extends BaseMvpFragment {


    public TextView timerView;
    public TextView meditationTimeView;

    public ImageView startView;

    /**
     * Created in initView; timerTask reposts itself through it, and removing callbacks from it is
     * the only way to stop the chain.
     */
    public Handler handler;
    /**
     * Seconds since the current start; it is reset to 0 on stop, reset and view destruction.
     */
    public int elapsedSeconds = 0;

    public static MoveMeditationFragment newInstance() {
        Bundle bundle = new Bundle();
        MoveMeditationFragment fragment = new MoveMeditationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Hours wrap at 24; for example, 3725 s gives 01, 02 and 05, shown as "01:02:05".
            int hours = (elapsedSeconds / 3600) % 24;
            int minute = (elapsedSeconds % 3600) / 60;
            String time = String.format("%02d:%02d:%02d", hours, minute, elapsedSeconds % 60);
            Logger2.d("SportTime", "time：" + time + "===hour:" + hours + "===minute:" + minute + "===seconds:" + elapsedSeconds);
            timerView.setText(time);
            // The first tick shows 00:00:00 and adds nothing; each later tick calls
            // increaseMeditationTime once.
            boolean shouldUpload = elapsedSeconds > 0;
            elapsedSeconds++;
            if (shouldUpload) {
                BmiStorage.increaseMeditationTime();
            }
            showTotalMeditation();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.v_status).init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        showTotalMeditation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_diet;
    }

    @Override
    public void initView(View view) {
        timerView = view.findViewById(R.id.tv_timer);
        meditationTimeView = view.findViewById(R.id.tv_meditation_time);
        startView = view.findViewById(R.id.iv_start);
        handler = new Handler();
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The selected state doubles as the running flag and picks the stop or start icon.
                startView.setSelected(!startView.isSelected());
                startView.setImageResource(startView.isSelected() ? R.drawable.ic_meditation_stop : R.drawable.ic_meditation_start);
                setTimerRunning(startView.isSelected());
            }
        });
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Start runs the task at once. Stop zeroes the count but leaves the last time on screen until
     * the next start overwrites it.
     */
    public void setTimerRunning(boolean start) {
        if (start) {
            handler.post(timerTask);
        } else {
            elapsedSeconds = 0;
            handler.removeCallbacks(timerTask);
        }
    }

    public final void resetTimer() {
        handler.removeCallbacks(timerTask);
        // Also drops anything else posted to this handler.
        handler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        startView.setSelected(false);
        startView.setImageResource(R.drawable.ic_meditation_start);
        timerView.setText("00:00:00");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check keeps resetTimer from touching views before they exist.
        if (getView() != null && !isVisibleToUser) {
            resetTimer();
        }
    }

    @Override
    public void onDestroyView() {
        // The handler is null if initView never ran.
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }
        elapsedSeconds = 0;
        super.onDestroyView();
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setupListeners() {
    }

    public final void showTotalMeditation() {
        // The total is read as seconds; minutes are not capped at 60.
        long totalTime = BmiStorage.getMeditationTime();
        StringBuilder sb = new StringBuilder();
        // Whole hours count as minutes, so 3725 s reads as 62 min 05 s.
        int minute = (int) (totalTime / 60);
        sb.append(String.format("今日冥想共计%02d分%02d秒", minute, totalTime % 60));
        meditationTimeView.setText(sb.toString());
    }
}
