package com.daltezo.ahead;

import com.money.common.utils.thread.ThreadPool;

/**
 * A task bound to a thread: 1 runs it on the UI thread, any other value on a background thread.
 */
public abstract class DelayedTask implements Runnable {

    public static final int UI_THREAD = 1;

    public final int thread;

    public DelayedTask(int thread) {
        this.thread = thread;
    }

    public void execute() {
        schedule(this, 0, thread);
    }

    public static void schedule(Runnable task, long delayMillis) {
        schedule(task, delayMillis, UI_THREAD);
    }

    public static void schedule(Runnable task, long delayMillis, int thread) {
        if (thread == UI_THREAD) {
            ThreadPool.runUITask(task, delayMillis);
        } else {
            ThreadPool.runOnNonUIThread(task, delayMillis);
        }
    }
}
