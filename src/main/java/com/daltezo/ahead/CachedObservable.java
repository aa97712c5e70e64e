package com.daltezo.ahead;

import io.reactivex.internal.operators.observable.ObservableCache$ReplayDisposable;

public final class CachedObservable<T> extends BaseObservable implements CacheSource<T> {
    public void replayTo(ObservableCache$ReplayDisposable<T> disposable) {
        throw null;
    }
}
