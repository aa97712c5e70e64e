/*
 * Shows a minutes-and-seconds countdown in a text view and posts a RedBagRefreshEvent on EventBus
 * when the countdown runs out. onAttachedToWindow starts a fresh TextCountDownTimer for
 * countDownTime, and onDetachedFromWindow cancels it. The timer reaches the view through a
 * SoftReference.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.RedBagRefreshEvent;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CountDownTextView extends AppCompatTextView {

    public long countDownTime;
    public TextCountDownTimer timer;

    /**
     * Only stores the value; the countdown starts on the next attach, and a value of 0 or less
     * starts none.
     */
    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTime <= 0) return;
        if (timer != null) {
            timer.cancel();
        }
        // Each attach restarts from the full countDownTime, not from what was left at detach.
        timer = new TextCountDownTimer(this, countDownTime);
        timer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }


    public static class TextCountDownTimer extends CountDownTimer {

        public SoftReference<CountDownTextView> viewRef;
        public SimpleDateFormat formatter;

        public TextCountDownTimer(CountDownTextView view, long millisInFuture) {
            // Ticks once per second.
            super(millisInFuture, 1000);
            viewRef = new SoftReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            CountDownTextView v = viewRef.get();
            if (v == null) {
                return;
            }
            if (formatter == null) {
                // Formats the remaining milliseconds as a date, so hours are dropped: 3,725,000 ms
                // shows 02:05.
                formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
            }
            v.setText(formatter.format(Long.valueOf(millisUntilFinished)));
        }

        @Override
        public void onFinish() {
            // Posts even when the view reference has been cleared.
            EventBus.getDefault().post(new RedBagRefreshEvent());
        }
    }

}
