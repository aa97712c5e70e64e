package com.daltezo.ahead;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.subscribers.SerializedSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

public final class FlowableDelay<T> extends UpstreamOperator<T, T> {

    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public FlowableDelay(Flowable<T> source, long timeout, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> child) {
        final Subscriber<? super T> sub;
        if (delayError) {
            sub = child;
        } else {
            sub = new SerializedSubscriber<T>(child);
        }
        final Scheduler.Worker worker = scheduler.createWorker();
        source.subscribe(new DelaySubscriber<T>(sub, timeout, unit, worker, delayError));
    }

    public static final class DelaySubscriber<T>
            implements SubscribingObserver<T>, Subscription  {

        public final Subscriber<? super T> downstream;

        public final long timeout;

        public final TimeUnit unit;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public Subscription upstream;

        public DelaySubscriber(Subscriber<? super T> actual,
                           long timeout, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            Runnable tick = new OnNextRunnable(t);
            worker.schedule(tick, timeout, unit);
        }

        @Override
        public void onError(Throwable t) {
            worker.schedule(new OnErrorRunnable(t),
                    delayError ? timeout : 0, unit);
        }

        @Override
        public void onComplete() {
            worker.schedule(new OnCompleteRunnable(), timeout, unit);
        }

        @Override
        public void request(long amount) {
            upstream.request(amount);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            worker.dispose();
        }



        public final class OnNextRunnable implements Runnable {
            public final T value;

            public OnNextRunnable(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                downstream.onNext(value);
            }

        }

        public final class OnErrorRunnable implements Runnable {

            public final Throwable error;

            public OnErrorRunnable(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                try {
                    downstream.onError(error);
                } finally {
                    worker.dispose();
                }
            }
        }

        public final class OnCompleteRunnable implements Runnable {

            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }

    }
}
