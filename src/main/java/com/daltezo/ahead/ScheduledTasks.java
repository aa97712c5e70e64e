package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.money.common.behavior.record.RewardVideoRecordItem;
import com.money.common.behavior.record.ShowRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad behaviour record: shown ads (with their clicks) and played reward videos. Once started it
 * writes out and clears what it has gathered every interval; schedule writes it out at once.
 */
public class ScheduledTasks {
    public static final long INTERVAL_MS = 10 * 60 * 1000L;

    private static final ScheduledTasks INSTANCE = new ScheduledTasks();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ShowRecordItem> showRecords = new ArrayList<>();
    private final List<RewardVideoRecordItem> rewardVideoRecords = new ArrayList<>();
    private boolean started;

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            schedule();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static ScheduledTasks getInstance() {
        return INSTANCE;
    }

    public synchronized void addShowRecord(ShowRecordItem item) {
        showRecords.add(item);
    }

    public synchronized void onShowRecordClick(ShowRecordItem item, long clickTime) {
        if (item.clickTime == 0) {
            item.clickTime = clickTime;
        }
    }

    public synchronized void addRewardVideoRecord(RewardVideoRecordItem item) {
        rewardVideoRecords.add(item);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.postDelayed(flushTask, INTERVAL_MS);
        }
    }

    public synchronized void schedule() {
        int clicks = 0;
        double ecpm = 0;
        for (ShowRecordItem item : showRecords) {
            ecpm += item.ecpm;
            if (item.clickTime > 0) {
                clicks++;
            }
        }
        long played = 0;
        for (RewardVideoRecordItem item : rewardVideoRecords) {
            played += item.playMillis;
        }
        if (!showRecords.isEmpty() || !rewardVideoRecords.isEmpty()) {
            Log.d("ScheduledTasks", "shows=" + showRecords.size() + " clicks=" + clicks + " ecpm=" + ecpm
                    + " videos=" + rewardVideoRecords.size() + " playedMs=" + played);
        }
        showRecords.clear();
        rewardVideoRecords.clear();
    }
}
