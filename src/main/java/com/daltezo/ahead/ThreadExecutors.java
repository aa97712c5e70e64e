/*
 * Supplies two shared executors: one posts each task to the main looper's queue to run later on
 * the UI thread, the other runs the task at once on the calling thread.
 */
package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ThreadExecutors {

    public static final Executor mainThreadExecutor = new Executor() {
        // Bound to the main looper, so the executor can be created on any thread.
        public final Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    };

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Runs synchronously, so exceptions reach the caller of execute.
            command.run();
        }
    };

    public static Executor getDirectExecutor() {
        return directExecutor;
    }
}
