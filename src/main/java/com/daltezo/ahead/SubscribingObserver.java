/*
 * Redeclares FlowableSubscriber's onSubscribe so implementers receive the Reactive Streams
 * Subscription.
 */
package com.daltezo.ahead;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public interface SubscribingObserver<T> extends FlowableSubscriber<T> {

    @Override
    void onSubscribe(Subscription s);
}
