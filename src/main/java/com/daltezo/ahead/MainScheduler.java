package com.daltezo.ahead;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler that callers subscribe on (paired with IoScheduler for the results).
 */
public final class MainScheduler {

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getScheduler() {
        return get();
    }
}
