/*
 * An Observable that is also an Observer; toSafe wraps it in a SerializedObservable and returns it
 * as it is when it already is one.
 */
package com.daltezo.ahead;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class SafeObservable<T> extends Observable<T> implements Observer<T> {
    public final SafeObservable<T> toSafe() {
        if (this instanceof SerializedObservable) {
            return this;
        }
        return new SerializedObservable<>(this);
    }
}
