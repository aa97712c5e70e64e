package com.daltezo.ahead;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver<T> implements CacheSource<T> {

    public final CacheSource<? super T> downstream;

    public final AtomicReference<VXF> upstream;

    public DisposingObserver(CacheSource<? super T> actual, AtomicReference<VXF> d) {
        this.downstream = actual;
        this.upstream = d;
    }

    @Override
    public void onSubscribe(VXF d) {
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
