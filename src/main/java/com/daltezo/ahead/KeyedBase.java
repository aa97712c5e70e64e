package com.daltezo.ahead;

public abstract class KeyedBase<K, T> extends  IntervalObservable<T> {

    public KeyedBase(K key) {
    }
}
