package com.daltezo.ahead;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver<T> implements Observer<T> {

    public final Observer<? super T> downstream;

    public final AtomicReference<Disposable> upstream;

    public DisposingObserver(Observer<? super T> actual, AtomicReference<Disposable> d) {
        this.downstream = actual;
        this.upstream = d;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.replace(upstream, d);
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
}
