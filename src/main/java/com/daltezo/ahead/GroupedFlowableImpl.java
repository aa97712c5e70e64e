package com.daltezo.ahead;

import io.reactivex.internal.operators.flowable.FlowableGroupBy$GroupBySubscriber;
import io.reactivex.internal.operators.flowable.FlowableGroupBy$State;

public final class GroupedFlowableImpl<K, T> extends KeyedFlowable<K, T> {

    public final FlowableGroupBy$State<T, K> state;

    public GroupedFlowableImpl(K key, FlowableGroupBy$State<T, K> state) {
        super(key);
        this.state = state;
    }

    public static <T, K> GroupedFlowableImpl<K, T> create(final K key, final int bufferSize,
                                                          final FlowableGroupBy$GroupBySubscriber<?, K, T> parent,
                                                          final boolean delayError) {
        final FlowableGroupBy$State<T, K> state = new FlowableGroupBy$State<T, K>(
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
    public void subscribeActual(FlowSubscriber<? super T> s) {
        state.subscribe(s);
    }
}
