package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Main-thread tasks grouped by an owner object: each task is posted with its owner as the token,
 * so release(owner) removes all of that owner's pending tasks at once.
 */
public class HandlerUtils {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean postDelayed(Object owner, Runnable runnable, long delay) {
        return handler.postAtTime(runnable, owner, SystemClock.uptimeMillis() + delay);
    }

    /** Runs the task at the given uptime (SystemClock.uptimeMillis base). */
    public static boolean postAtTime(Object owner, Runnable runnable, long time) {
        return handler.postAtTime(runnable, owner, time);
    }

    public static void release(Object owner) {
        handler.removeCallbacksAndMessages(owner);
    }
}
