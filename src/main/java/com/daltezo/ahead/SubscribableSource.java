package com.daltezo.ahead;

/**
 * Delivers values of T to an observer that accepts T or a supertype.
 */
public interface SubscribableSource<T> {

    void subscribe(SourceObserver<? super T> observer);
}
