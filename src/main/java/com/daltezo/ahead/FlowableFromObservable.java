/*
 * Wraps each Subscriber in a SubscriberBridge and subscribes that bridge to the Observable, so
 * every signal passes straight through and cancel disposes the upstream Disposable.
 */
package com.daltezo.ahead;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Adapts an Observable to a Subscriber without backpressure. Request amounts are ignored, so each
 * item is pushed as it arrives.
 */
public final class FlowableFromObservable<T> extends Flowable<T> {

    public final Observable<T> source;

    public FlowableFromObservable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // Each subscription creates a new bridge and a separate subscription to source.
        source.subscribe(new SubscriberBridge<>(subscriber));
    }

    public static final class SubscriberBridge<T>
            implements Observer<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public Disposable upstream;

        public SubscriberBridge(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            // upstream is stored before the bridge is handed downstream as its Subscription, so a
            // cancel issued inside downstream.onSubscribe already has a Disposable to dispose.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // ignored
        }

        @Override
        public void cancel() {
            // Relies on onSubscribe having run first, because upstream is null until then.
            upstream.dispose();
        }
    }
}
