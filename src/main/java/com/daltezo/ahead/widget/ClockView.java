/*
 * Shows a countdown to endTime, given in wall-clock milliseconds, ticking about once a second on a
 * handler created when the view is attached. Each tick may fire a five-minute warning, then shows
 * the remaining time formatted by type, or shows content once time is up. It then schedules itself
 * on the next whole second of uptime. Because the first tick runs straight away on attach,
 * endTime, content, type and the listener should be set before then.
 */
package com.daltezo.ahead.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Clock View
 */
@SuppressLint("AppCompatCustomView")
public class ClockView extends TextView {

    public Handler handler;
    public long endTime;
    public boolean isDetached;
    public Runnable ticker;
    public ClockListener clockListener;
    public String content;
    /**
     * Left at 0, which is also the default for type, so an unset type formats as hours, minutes
     * and seconds.
     */
    public static int TYPE_HOUR_MIN_SEC;
    public static int TYPE_MIN_SEC = 1;
    public int type;

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        isDetached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        getVisibility();

        ticker = new Runnable() {
            @Override
            public void run() {

                // A tick already queued when the view detaches returns without touching the text.
                if (isDetached) return;

                long now = System.currentTimeMillis();

                // Compares whole seconds, so it fires on the tick whose second is exactly 300
                // seconds before the end second.
                if (now / 1000 == endTime / 1000 - 5 * 60 && clockListener != null) {
                    clockListener.onCountdownWarning();
                }

                long secondsRemaining = (endTime - now) / 1000;
                if (secondsRemaining == 0) {
                    setText(content);
                    // Reuses the detach hook to stop ticking. The post at the end of this run
                    // still happens, but that next run returns at once because isDetached is now
                    // true.
                    onDetachedFromWindow();
                    if (clockListener != null) {
                        clockListener.onCountdownFinished();
                    }
                } else if (secondsRemaining < 0) {
                    // Once past the end, content is shown and the loop keeps running.
                    setText(content);
                } else {
                    setText(formatTime(secondsRemaining));
                }
                invalidate();

                long uptime = SystemClock.uptimeMillis();
                // Aligns the next tick to the next whole second of uptime; for example, uptime
                // 12345 ms schedules the tick at 13000.
                long next = uptime + (1000 - uptime % 1000);
                handler.postAtTime(ticker, next);
            }

        };
        ticker.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
        if (handler != null) {
            handler.removeCallbacks(ticker);
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface ClockListener {
        void onCountdownWarning();

        void onCountdownFinished();
    }

    public void setType(int type) {
        this.type = type;
    }

    public final String formatTime(long second) {
        StringBuffer buffer = new StringBuffer();
        // For example, 3725 s splits into 1 h, 2 min and 5 s, and formats as 01:02:05, 02:05 or 05
        // depending on type. Days are split off but not printed.
        long days = second / 86400;
        second %= 86400;
        long hours = second / 3600;
        second %= 3600;
        long minutes = second / 60;
        second %= 60;

        String dayStr = String.valueOf(days);
        String hourStr = padZero(String.valueOf(hours));
        String miniteStr = padZero(String.valueOf(minutes));
        String secondStr = padZero(String.valueOf(second));
        if (type == TYPE_HOUR_MIN_SEC) {
            buffer.append(hourStr).append(":").append(miniteStr).append(":").append(secondStr);
        } else if (type == TYPE_MIN_SEC) {
            buffer.append(miniteStr).append(":").append(secondStr);
        } else {
            buffer.append(secondStr);
        }

        return buffer.toString();
    }

    public static String padZero(String result) {
        // Only one-digit values are padded; longer ones come back unchanged.
        if (result.length() == 1) {
            result = "0" + result;
        }

        return result;
    }
}
