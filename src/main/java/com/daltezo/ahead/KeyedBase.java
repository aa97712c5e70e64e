package com.daltezo.ahead;

import io.reactivex.Flowable;

public abstract class KeyedBase<K, T> extends  Flowable<T> {

    public KeyedBase(K key) {
    }
}
