package com.daltezo.ahead;

import cn.hutool.core.util.ReflectUtil;

import io.reactivex.internal.operators.flowable.FlowableGroupBy;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The queue of one group: items pushed by the parent wait here until the group's single
 * subscriber requests them. Cancelling the group tells the parent to drop its key.
 */
public final class GroupState<T, K> extends AtomicInteger implements Publisher<T>, Subscription {

    public final K key;
    public final SpscLinkedArrayQueue<T> queue;
    public final FlowableGroupBy.GroupBySubscriber<?, K, T> parent;
    public final boolean delayError;
    public final AtomicLong requested = new AtomicLong();
    public volatile boolean done;
    public Throwable error;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicReference<Subscriber<? super T>> actual = new AtomicReference<Subscriber<? super T>>();
    public final AtomicBoolean once = new AtomicBoolean();

    public GroupState(int bufferSize, FlowableGroupBy.GroupBySubscriber<?, K, T> parent, K key, boolean delayError) {
        this.queue = new SpscLinkedArrayQueue<T>(bufferSize);
        this.parent = parent;
        this.key = key;
        this.delayError = delayError;
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    @Override
    public void cancel() {
        if (cancelled.compareAndSet(false, true)) {
            parent.cancel(key);
            drain();
        }
    }

    @Override
    public void subscribe(Subscriber<? super T> s) {
        if (once.compareAndSet(false, true)) {
            s.onSubscribe(this);
            actual.lazySet(s);
            drain();
        } else {
            EmptySubscription.error(new IllegalStateException("Only one Subscriber allowed!"), s);
        }
    }

    public void onNext(T t) {
        queue.offer(t);
        drain();
    }

    public void onError(Throwable e) {
        error = e;
        done = true;
        drain();
    }

    public void onComplete() {
        done = true;
        drain();
    }

    public void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        Subscriber<? super T> a = actual.get();
        for (;;) {
            if (a != null) {
                long r = requested.get();
                long e = 0L;
                while (e != r) {
                    boolean d = done;
                    T t = queue.poll();
                    boolean empty = t == null;
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    a.onNext(t);
                    e++;
                }
                if (e == r && checkTerminated(done, queue.isEmpty(), a)) {
                    return;
                }
                // the items handed on are asked of the parent's upstream again, as RxJava's own group
                // does; RxJava keeps that field inside its own package
                if (e != 0L) {
                    if (r != Long.MAX_VALUE) {
                        requested.addAndGet(-e);
                    }
                    ((Subscription) ReflectUtil.getFieldValue(parent, "upstream")).request(e);
                }
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
            if (a == null) {
                a = actual.get();
            }
        }
    }

    public boolean checkTerminated(boolean d, boolean empty, Subscriber<? super T> a) {
        if (cancelled.get()) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            if (delayError) {
                // the error waits until every queued item is out
                if (empty) {
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }
            } else if (e != null) {
                queue.clear();
                a.onError(e);
                return true;
            } else if (empty) {
                a.onComplete();
                return true;
            }
        }
        return false;
    }
}
