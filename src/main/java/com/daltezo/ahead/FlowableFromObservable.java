package com.daltezo.ahead;

/**
 * Adapts an RxTimer to a FlowSubscriber without backpressure. Request amounts are ignored, so each
 * item is pushed as it arrives.
 */
public final class FlowableFromObservable<T> extends IntervalObservable<T> {

    public final RxTimer<T> source;

    public FlowableFromObservable(RxTimer<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> subscriber) {
        source.subscribe(new SubscriberBridge<>(subscriber));
    }

    public static final class SubscriberBridge<T>
            implements CacheSource<T>, Subscription {

        public final FlowSubscriber<? super T> downstream;

        public Disposable upstream;

        public SubscriberBridge(FlowSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before handing this to downstream, so a cancel made inside onSubscribe can
            // dispose upstream.
            this.upstream = d;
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
            upstream.dispose();
        }
    }
}
