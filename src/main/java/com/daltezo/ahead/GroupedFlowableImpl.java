package com.daltezo.ahead;

import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.internal.operators.flowable.FlowableGroupBy;

import org.reactivestreams.Subscriber;

public final class GroupedFlowableImpl<K, T> extends GroupedFlowable<K, T> {

    public final GroupState<T, K> state;

    public GroupedFlowableImpl(K key, GroupState<T, K> state) {
        super(key);
        this.state = state;
    }

    public static <T, K> GroupedFlowableImpl<K, T> create(final K key, final int bufferSize,
                                                          final FlowableGroupBy.GroupBySubscriber<?, K, T> parent,
                                                          final boolean delayError) {
        final GroupState<T, K> state = new GroupState<T, K>(
                bufferSize, parent, key, delayError);
        return new GroupedFlowableImpl<K, T>(key, state);
    }

    public void onComplete() {
        state.onComplete();
    }

    public void onError(Throwable e) {
        state.onError(e);
    }

    public void onNext(T t) {
        state.onNext(t);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        state.subscribe(s);
    }
}
