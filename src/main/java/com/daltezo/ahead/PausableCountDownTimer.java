package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A count-down on the main thread that can be paused and resumed; ticks every interval until it finishes. */
public abstract class PausableCountDownTimer {
    public final long countDownInterval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remaining;
    public long stopAt;
    public boolean running;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.remaining = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                remaining = 0;
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(left, countDownInterval));
        }
    };

    public PausableCountDownTimer start() {
        if (!running && remaining > 0) {
            running = true;
            stopAt = SystemClock.elapsedRealtime() + remaining;
            handler.post(tick);
        }
        return this;
    }

    public void pause() {
        if (running) {
            remaining = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        start();
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
