package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the UI thread (through its Handler) or on background threads, now or after a
 * delay.
 */
public class ThreadPool {

    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPool");
            thread.setDaemon(true);
            return thread;
        }
    };

    public static final ExecutorService executor = Executors.newCachedThreadPool(threadFactory);

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);

    public static void runUITask(Runnable task) {
        uiHandler.post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        uiHandler.postDelayed(task, delayMillis);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        uiHandler.removeCallbacks(task);
    }

    public static void runOnNonUIThread(Runnable task) {
        executor.execute(task);
    }

    public static void runOnNonUIThread(final Runnable task, long delayMillis) {
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                executor.execute(task);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
