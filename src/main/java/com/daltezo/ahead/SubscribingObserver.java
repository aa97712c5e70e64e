package com.daltezo.ahead;

/**
 * Redeclares onSubscribe to take a Subscription.
 */
public interface SubscribingObserver<T> extends StreamObserver<T> {

    @Override
    void onSubscribe(Subscription s);
}
