package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.flowable.FlowableGroupBy;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.TestSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

public class ReactiveCopiesTest {

    @Test
    public void justObservableEmitsLikeRxJavasJust() {
        TestObserver<String> ours = new JustObservable<>("a").test();
        TestObserver<String> theirs = Observable.just("a").test();
        assertEquals(theirs.values(), ours.values());
        ours.assertComplete();
    }

    @Test
    public void delayedFlowableEmitsLikeRxJavasDelay() {
        TestScheduler scheduler = new TestScheduler();
        Flowable<Integer> source = Flowable.just(1, 2, 3);
        TestSubscriber<Integer> ours = new FlowableDelay<>(source, 50, TimeUnit.MILLISECONDS, scheduler, false).test();
        TestSubscriber<Integer> theirs = source.delay(50, TimeUnit.MILLISECONDS, scheduler, false).test();
        scheduler.advanceTimeBy(49, TimeUnit.MILLISECONDS);
        ours.assertNoValues();
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(theirs.values(), ours.values());
        ours.assertComplete();
    }

    @Test
    public void errorWithoutDelayErrorOvertakesPendingItems() {
        TestScheduler scheduler = new TestScheduler();
        IllegalStateException boom = new IllegalStateException("boom");
        Flowable<Integer> source = Flowable.just(1).concatWith(Flowable.<Integer>error(boom));
        TestSubscriber<Integer> ours = new FlowableDelay<>(source, 50, TimeUnit.MILLISECONDS, scheduler, false).test();
        TestSubscriber<Integer> theirs = source.delay(50, TimeUnit.MILLISECONDS, scheduler, false).test();
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        assertEquals(theirs.values(), ours.values());
        ours.assertError(boom);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void groupedFlowableEmitsItsItemsOnRequest() {
        List<Integer> rxGroup = Flowable.just(1, 2, 3).groupBy(x -> "k")
                .flatMap(g -> g).toList().blockingGet();

        FlowableGroupBy.GroupBySubscriber<Integer, String, Integer> parent = new FlowableGroupBy.GroupBySubscriber(
                new TestSubscriber<>(), x -> "k", x -> x, 16, false, new HashMap(), null);
        AtomicLong asked = new AtomicLong();
        Flowable.<Integer>never().doOnRequest(asked::addAndGet).subscribe(parent);
        GroupedFlowableImpl<String, Integer> group = GroupedFlowableImpl.create("k", 16, parent, false);
        group.onNext(1);
        group.onNext(2);
        group.onNext(3);
        group.onComplete();
        TestSubscriber<Integer> ts = group.test(2);
        ts.assertValues(1, 2).assertNotComplete();
        // the parent's upstream is asked again for each item the group handed on
        assertEquals(16 + 2, asked.get());
        ts.request(1);
        assertEquals(rxGroup, ts.values());
        ts.assertComplete();
        assertEquals("k", group.getKey());
    }

    @Test
    public void flowableFromObservablePassesEveryItem() {
        Flowable<Integer> ours = new FlowableFromObservable<>(Observable.range(1, 3));
        assertEquals(Observable.range(1, 3).toFlowable(BackpressureStrategy.MISSING).toList().blockingGet(),
                ours.toList().blockingGet());
    }

    @Test
    public void cachedObservableSubscribesOnceAndReplaysToLateSubscribers() {
        AtomicInteger subscriptions = new AtomicInteger();
        PublishSubject<Integer> subject = PublishSubject.create();
        CachedObservable<Integer> cached = new CachedObservable<>(subject.doOnSubscribe(d -> subscriptions.incrementAndGet()));
        TestObserver<Integer> early = cached.test();
        subject.onNext(1);
        subject.onNext(2);
        TestObserver<Integer> late = cached.test();
        late.assertValues(1, 2).assertNotComplete();
        subject.onNext(3);
        subject.onComplete();
        early.assertResult(1, 2, 3);
        late.assertResult(1, 2, 3);
        cached.test().assertResult(1, 2, 3);
        assertEquals(1, subscriptions.get());
    }
}
