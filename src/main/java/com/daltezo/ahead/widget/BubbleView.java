/*
 * Moves the child views held in bubbleViews up and down around a base Y, driven by a handler loop.
 * Per-bubble state lives in view tags: speed, base Y and direction. Each handled message moves
 * every bubble once and schedules the next message 12 ms later, so once started the loop runs
 * until destroyed is set. Detaching the view calls destroy, which ends the loop and releases the
 * subscriptions, timer and animation.
 */
package com.daltezo.ahead.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BubbleView extends FrameLayout {
    public static int sBubbleCount;

    public static boolean sRunning;

    public static boolean sVisible;

    public static int sSpeedMode;

    public List<Disposable> disposables;
    public AnimationDrawable animation;
    /**
     * Pixels moved per tick; setSpd picks one of these at random.
     */
    public List<Float> speedFactors = Arrays.asList(0.6f, 0.3f, 0.4f);
    public Random random = new Random();
    public List<View> bubbleViews = new ArrayList<>();
    public boolean destroyed;
    public CountDownTimer timer;
    public long countDownMillis;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            moveBubbles();
            handler.sendEmptyMessageDelayed(1, 12);
        }
    };

    static {
        Arrays.asList(0.1f, 0.85f, 94.0f);
        Arrays.asList(0.01f, 0.06f, 0.11f, 0.17f, 0.23f, 0.29f, 0.35f, 0.41f, 0.47f, 0.53f, 0.59f, 0.65f, 0.71f, 0.77f, 0.83f);
    }

    public BubbleView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        LayoutInflater.from(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        double distance = Math.sqrt(w * w + h * h);
        Point point = new Point((int) getX(), h);
    }

    private void setSpd(View iv) {
        // Stored under the spd tag as a Float, which moveBubbles unboxes.
        iv.setTag(R.id.spd, speedFactors.get(random.nextInt(speedFactors.size())));
    }

    public final void moveBubbles() {
        for (int i = 0; i < bubbleViews.size(); i++) {
            View bubble = bubbleViews.get(i);
            // Bubbles missing any of the three tags are skipped, so a view can sit in the list
            // before its tags are set.
            if (bubble.getTag(R.id.spd) == null || bubble.getTag(R.id.baseY) == null || bubble.getTag(R.id.isMovingUp) == null) {
                continue;
            }
            float spd = (float) bubble.getTag(R.id.spd);
            float baseY = (float) bubble.getTag(R.id.baseY);
            float newY;
            boolean isMovingUp = (Boolean) bubble.getTag(R.id.isMovingUp);
            //继续移动
            if (isMovingUp) {
                newY = bubble.getY() - spd;
            } else {
                newY = bubble.getY() + spd;
            }
            // Motion is clamped to 10 px either side of baseY, and the direction flips at each
            // bound. For example, with baseY 100, Y 109.7 and speed 0.6 moving down, the new Y is
            // 110.3; it is clamped to 110 and turned upward.
            float offset = newY - baseY;
            if (offset > 10) {
                newY = baseY + 10;
                bubble.setTag(R.id.isMovingUp, true);
            } else if (offset < -10) {
                newY = baseY - 10;
                // A new random speed is chosen only at the top bound, so each up-and-down cycle
                // can change pace.
                setSpd(bubble);
                bubble.setTag(R.id.isMovingUp, false);
            }
            bubble.setY(newY);
        }
    }

    public long getCounDownMillis() {
        return countDownMillis;
    }

    public int getViewNumber() {
        return bubbleViews.size();
    }

    public final void destroy() {
        // Setting this first makes any message still delivered return without moving bubbles or
        // rescheduling.
        destroyed = true;
        handler.removeCallbacksAndMessages(this);
        // Only subscriptions not already disposed are disposed. A null list, timer or animation is
        // skipped.
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
        if (timer != null) {
            timer.cancel();
        }
        if (animation != null) {
            animation.stop();
        }
    }


}
