package com.daltezo.ahead;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Schedulers for the presenters: work on io, results on the main thread.
 */
public class SchedulerProvider {
    public static final SchedulerProvider instance = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return instance;
    }

    public static SchedulerProvider getDefault() {
        return instance;
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler mainThread() {
        return main();
    }

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public <T> ObservableTransformer<T, T> ioToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(io()).observeOn(main());
            }
        };
    }

    public <T> ObservableTransformer<T, T> ioToMainScheduler() {
        return ioToMain();
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return ioToMain();
    }

    public <T> ObservableTransformer<T, T> getTransformer() {
        return ioToMain();
    }
}
