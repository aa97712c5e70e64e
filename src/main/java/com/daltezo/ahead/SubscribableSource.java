/*
 * Source that delivers values of type T to a subscribing RxJava Observer.
 */
package com.daltezo.ahead;

import io.reactivex.Observer;

public interface SubscribableSource<T> {

    void subscribe(Observer<? super T> observer);
}
