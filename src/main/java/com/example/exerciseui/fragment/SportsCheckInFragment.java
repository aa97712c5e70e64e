/*
 * Runs a countdown check-in for one of three sports, chosen by an int argument, and shows a title,
 * name and calorie text, a state image and an mm:ss clock. The bottom button starts, pauses and
 * resumes a Handler-posted Runnable that ticks once per second, lowering remaining seconds and
 * raising elapsed seconds. Reaching zero resets the clock to 1800 and switches the state image to
 * index 1. initView relies on initPresenters having set the presenter. When the view is destroyed,
 * the seconds, sport type and image index go to the presenter's recordSession.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.SportsCheckInView;

import java.util.List;

/**
 * 运动打卡
 */
public class SportsCheckInFragment extends BaseMvpFragment implements SportsCheckInView {

    /**
     * Selects the sport: 0 jump rope, 1 swimming, 2 fast walking; any other value leaves the
     * title, texts and image unset.
     */
    public int sportType = 0;

    public ImageView backImage;
    public ImageView punchStateImage;
    public TextView sportNameText;
    public TextView exerciseConsumptionText;
    public TextView timeText;
    public ImageView startStopImage;
    public LinearLayout bottomButtonLayout;

    // 状态
    public int imageIndex = 0;

    /**
     * Each image pair is indexed by imageIndex: 0 after the button is pressed, 1 after a countdown
     * completes.
     */
    public int[] jumpRopeImages = new int[]{R.drawable.jump_rope_punch_card_end, R.drawable.jump_rope_punch_card_start};
    /**
     * Index 0 is the sport name and index 1 the calorie text, in the order setSportInfo reads
     * them.
     */
    public String[] jumpRopeTexts = new String[]{"跳绳", "207千卡/30min"};
    public int[] swimmingImages = new int[]{R.drawable.swimming_check_in_end, R.drawable.swimming_check_in_start};
    public String[] swimmingTexts = new String[]{"游泳", "181千卡/30min"};

    public int[] goImages = new int[]{R.drawable.go_check_in_end, R.drawable.go_check_in_start};
    public String[] goTexts = new String[]{"快走", "144千卡/30min"};

    // 打卡时间(默认打卡单位为30分钟=1800秒)
    public int remainingSeconds = 1800;
    /**
     * Counts ticks actually run and is never reset here, so it adds up across completed countdowns
     * before savePunchData records it.
     */
    public int elapsedSeconds = 0;
    /**
     * started stays false until the first press creates the Handler; running gates each tick and
     * decides whether a later press pauses or resumes.
     */
    public boolean started = false;
    public boolean running = true;

    public SportsPresenter presenter;

    public Handler handler;
    /**
     * Each tick shows the current value and, unless it is zero, schedules the next tick and counts
     * down, so 1800 first shows 30:00 and 00:00 appears on the 1801st tick.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                int minutes = remainingSeconds / 60; // 分钟
                int seconds = remainingSeconds % 60; // 秒数
                // Example: 125 seconds gives 2 and 5, shown as "02:05"; minutes above 99 wrap.
                String timeText = String.format("%02d:%02d", minutes % 100, seconds);
                SportsCheckInFragment.this.timeText.setText(timeText);
                // 设置暂停图标
                startStopImage.setImageResource(R.drawable.sports_checkin_stop);
                // The chain stops here; started stays true, so the next press goes to resumeTimer
                // with a fresh 1800.
                if (remainingSeconds == 0) {
                    resetView();
                    // 重置初始值
                    remainingSeconds = 1800;
                    imageIndex = 1;
                    updateImages();
                } else {
                    // Posting before decrementing means the next tick shows the lowered value.
                    handler.postDelayed(timerRunnable, 1000);
                    remainingSeconds--;
                    elapsedSeconds++;
                }
            }
        }
    };

    /**
     * Removes any queued tick and clears running, so the clock stays still until resumeTimer posts
     * again.
     */
    public final void resetView() {
        timeText.setText("开始");
        startStopImage.setImageResource(R.drawable.sports_checkin_start);
        this.handler.removeCallbacks(timerRunnable);
        running = false;
    }

    /**
     * The type travels in the Bundle so initView can read it back with the same key.
     */
    public static SportsCheckInFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("SportsCheckInSportType", type);
        SportsCheckInFragment fragment = new SportsCheckInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyStatusBarView() {
        super.applyStatusBarView();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView(View view) {
        TextView titleText = view.findViewById(R.id.tv_title);
        backImage = view.findViewById(R.id.iv_back);
        punchStateImage = view.findViewById(R.id.img_punch_state);
        sportNameText = view.findViewById(R.id.tv_sport_name);
        exerciseConsumptionText = view.findViewById(R.id.tv_exercise_consumption);
        timeText = view.findViewById(R.id.tv_time);
        startStopImage = view.findViewById(R.id.img_start_and_stop);
        bottomButtonLayout = view.findViewById(R.id.ll_bottom_btn);
        // presenter must already be assigned by initPresenters, or this call fails.
        presenter.startRecording();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match newInstance; a missing key yields 0, jump rope.
            sportType = arguments.getInt("SportsCheckInSportType");
            switch (sportType) {
                case 0:
                    titleText.setText("跳绳打卡");
                    setSportInfo(jumpRopeTexts);
                    break;
                case 1:
                    titleText.setText("游泳打卡");
                    setSportInfo(swimmingTexts);
                    break;
                case 2:
                    titleText.setText("快走打卡");
                    setSportInfo(goTexts);
                    break;
            }
        }
        // Both clicks go to initData, which tells the views apart by identity.
        backImage.setOnClickListener(this::initData);
        bottomButtonLayout.setOnClickListener(this::initData);
    }


    /**
     * Arrays shorter than two are ignored and the texts keep their layout values.
     */
    public final void setSportInfo(String[] content) {
        if (content == null || content.length < 2)
            return;
        // 设置运动名称
        sportNameText.setText(content[0]);
        // 设置运动消耗热量
        exerciseConsumptionText.setText(content[1]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        // Assigning in the same expression both registers the presenter with the base list and
        // keeps it for direct calls.
        presenterList.add(presenter = new SportsPresenter(getContext()));
    }

    /**
     * Handles the back and bottom-button clicks; other views do nothing.
     */
    @Override
    public void initData(View view) {
        // 返回键处理
        if (view == backImage) {
            goBack();
            return;
        }

        // Every press first sets image index 0; the first press then starts ticking, and later
        // presses pause or resume depending on running.
        if (view == bottomButtonLayout) {
            // 为暂停/开始/停止按钮时
            imageIndex = 0;
            updateImages();
            if (!started) {
                // Created inside a click callback, so ticks run on the UI thread where views may
                // be updated.
                this.handler = new Handler();
                handler.post(timerRunnable);
                started = true;
            } else {
                if (running) {
                    // 设置停止时候的背景图
                    startStopImage.setImageResource(R.drawable.sports_checkin_start);
                    handler.removeCallbacks(timerRunnable);
                    running = false;
                } else {
                    resumeTimer();
                }
            }
        }
    }

    /**
     * handler is non-null only after the first press, which is the only path that reaches here.
     */
    public final void resumeTimer() {
        startStopImage.setImageResource(R.drawable.sports_checkin_stop);
        handler.post(timerRunnable);
        running = true;
    }

    /**
     * Only changes the display when the next tick runs.
     */
    public final void setDuration(int timeSeconds) {
        this.remainingSeconds = timeSeconds;
    }

    // 保存打卡数据并停止计时
    public void savePunchData() {
        // The removal is skipped when paused because pausing already removed the queued tick.
        this.presenter.recordSession(elapsedSeconds, sportType, remainingSeconds, imageIndex);
        if (running && this.handler != null) {
            this.handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Unknown sport types leave the image unchanged.
     */
    public final void updateImages() {
        // 根据状态更新图标
        switch (sportType) {
            case 0:
                setPunchImage(jumpRopeImages);
                break;
            case 1:
                setPunchImage(swimmingImages);
                break;
            case 2:
                setPunchImage(goImages);
                break;
        }
    }

    /**
     * imageIndex must be 0 or 1, or the array lookup throws.
     */
    public final void setPunchImage(int[] imageArrays) {
        this.punchStateImage.setImageResource(imageArrays[imageIndex]);
    }

    /**
     * Copies the stored state and seconds for the current sport only, so sportType must already be
     * read; a null entity changes nothing.
     */
    @Override
    public void bindEntity(SportsCheckInEntity entity) {
        if (entity != null) {
            switch (sportType) {
                case 0:
                    imageIndex = entity.getSkippingState();
                    setPunchImage(jumpRopeImages);
                    setDuration(entity.getSkippingSeconds());
                    break;
                case 1:
                    imageIndex = entity.getSwimmingState();
                    setPunchImage(swimmingImages);
                    setDuration(entity.getSwimmingSeconds());
                    break;
                case 2:
                    imageIndex = entity.getWalkingState();
                    setPunchImage(goImages);
                    setDuration(entity.getWalkingSeconds());
                    break;
            }
        }
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onDestroyView() {
        // Saving before super keeps the views and handler available during the save.
        savePunchData();
        super.onDestroyView();
    }
}
