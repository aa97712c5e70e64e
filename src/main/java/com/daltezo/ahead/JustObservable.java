package com.daltezo.ahead;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class JustObservable<T> extends Observable<T> implements ScalarCallable<T> {
    public final T value;

    public JustObservable(final T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable<T> sd = new ObservableScalarXMap.ScalarDisposable<T>(observer, value);
        observer.onSubscribe(sd);
        sd.run();
    }
}
