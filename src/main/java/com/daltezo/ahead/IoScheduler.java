/*
 * Exposes one RxJava scheduler bound to the Android main looper. It is built once through
 * SchedulerHooks.initScheduler from a Callable that reads the nested holder, and it passes through
 * SchedulerHooks.onScheduler on each lookup.
 */
package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IoScheduler  {

    public static final Scheduler mainThreadScheduler =
            SchedulerHooks.initScheduler(new Callable<Scheduler>() {
                @Override
                public Scheduler call() throws Exception {
                    return MainThreadHolder.scheduler;
                }
            });

    /**
     * Callers should use this getter rather than the field, so that whatever
     * SchedulerHooks.onScheduler returns for the stored scheduler takes effect.
     */
    public static Scheduler getMainThreadScheduler() {
       return SchedulerHooks.onScheduler(mainThreadScheduler);
    }

    public static final class MainThreadHolder {
        /**
         * Passing false to AndroidSchedulers.from posts work as ordinary, non-asynchronous looper
         * messages.
         */
        public static final Scheduler scheduler = AndroidSchedulers.from(Looper.getMainLooper(), false);
    }

}
