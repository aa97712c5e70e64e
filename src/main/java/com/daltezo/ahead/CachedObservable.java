package com.daltezo.ahead;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to the source once, on the first subscriber, keeps every item and the terminal
 * event, and replays them to each subscriber, early or late.
 */
public final class CachedObservable<T> extends Observable<T> implements Observer<T> {
    public final ObservableSource<T> source;
    public final AtomicBoolean once = new AtomicBoolean();
    public final List<T> items = new ArrayList<>();
    public final List<ReplayDisposable<T>> observers = new CopyOnWriteArrayList<>();
    public volatile boolean done;
    public Throwable error;

    public CachedObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ReplayDisposable<T> disposable = new ReplayDisposable<>(observer);
        observer.onSubscribe(disposable);
        observers.add(disposable);
        if (!once.get() && once.compareAndSet(false, true)) {
            source.subscribe(this);
        } else {
            replayTo(disposable);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The source is never disposed: late subscribers still get its items.
    }

    @Override
    public void onNext(T t) {
        synchronized (items) {
            items.add(t);
        }
        for (ReplayDisposable<T> disposable : observers) {
            replayTo(disposable);
        }
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        onComplete();
    }

    @Override
    public void onComplete() {
        done = true;
        for (ReplayDisposable<T> disposable : observers) {
            replayTo(disposable);
        }
    }

    public void replayTo(ReplayDisposable<T> disposable) {
        if (disposable.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        Observer<? super T> downstream = disposable.downstream;
        for (;;) {
            boolean terminated = done;
            int size;
            synchronized (items) {
                size = items.size();
            }
            while (disposable.index < size) {
                if (disposable.disposed) {
                    observers.remove(disposable);
                    return;
                }
                T item;
                synchronized (items) {
                    item = items.get(disposable.index++);
                }
                downstream.onNext(item);
            }
            if (disposable.disposed) {
                observers.remove(disposable);
                return;
            }
            if (terminated) {
                observers.remove(disposable);
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
                return;
            }
            missed = disposable.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    /** One subscriber's place in the cache; its count serializes the replay. */
    public static final class ReplayDisposable<T> extends AtomicInteger implements Disposable {
        public final Observer<? super T> downstream;
        public int index;
        public volatile boolean disposed;

        public ReplayDisposable(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
