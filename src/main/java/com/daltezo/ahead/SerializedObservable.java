package com.daltezo.ahead;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;

/**
 * Wraps a SafeObservable so that onNext, onError and onComplete called from several threads
 * reach it one at a time; subscribers are handed to the wrapped one.
 */
public final class SerializedObservable<T> extends SafeObservable<T> {

    public final SafeObservable<T> actual;
    public final SerializedObserver<T> serializer;

    public SerializedObservable(SafeObservable<T> actual) {
        this.actual = actual;
        this.serializer = new SerializedObserver<T>(actual);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        serializer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        serializer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        serializer.onError(e);
    }

    @Override
    public void onComplete() {
        serializer.onComplete();
    }
}
