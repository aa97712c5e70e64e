package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class IoScheduler  {

    /**
     * Created once through initScheduler. getMainThreadScheduler passes it through onScheduler on
     * every call.
     */
    public static final TaskScheduler mainThreadScheduler =
            SchedulerHooks.initScheduler(new Callable<TaskScheduler>() {
                @Override
                public TaskScheduler call() throws Exception {
                    return MainThreadHolder.scheduler;
                }
            });

    public static TaskScheduler getMainThreadScheduler() {
       return SchedulerHooks.onScheduler(mainThreadScheduler);
    }

    public static final class MainThreadHolder {
        /**
         * Work is posted to a Handler bound to the main Looper.
         */
        public static final TaskScheduler scheduler = new HandlerTaskScheduler(new Handler(Looper.getMainLooper()), false);
    }

}
