package com.daltezo.ahead;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    public static final RxThreadFactory DEFAULT_FACTORY;
    public final ThreadFactory threadFactory;

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }

    public NewThreadScheduler() {
        this(DEFAULT_FACTORY);
    }

    static {
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5)));
        DEFAULT_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }
}
