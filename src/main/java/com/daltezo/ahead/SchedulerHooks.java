/*
 * Optional hooks for creating and replacing RxJava Schedulers. initScheduler builds a scheduler
 * from a Callable, routing it through schedulerHandler when one is installed. onScheduler passes
 * an existing scheduler through initHandler when one is installed, and otherwise returns it
 * unchanged. Both reject null input with NullPointerException; only initScheduler also rejects a
 * null result.
 */
package com.daltezo.ahead;

import java.util.concurrent.Callable;
import io.reactivex.functions.Function;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;

public final class SchedulerHooks {
    public static volatile Function<Scheduler, Scheduler> initHandler;
    public static volatile Function<Callable<Scheduler>, Scheduler> schedulerHandler;

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // Reading the volatile field once into a local means a concurrent change cannot make
            // the null check and the call see different handlers.
            Function<Callable<Scheduler>, Scheduler> handler = schedulerHandler;
            return handler == null ? callScheduler(callable) : applyCallable(handler, callable);
        }
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function handler = initHandler;
            return handler == null ? scheduler : (Scheduler) applyHandler(handler, scheduler);
        }
    }

    public static Scheduler callScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return scheduler;
            }
        } catch (Throwable e) {
            // Exceptions.propagate always throws, rethrowing unchecked throwables and wrapping
            // checked ones; the throw after it only satisfies the compiler. The null-result
            // exception thrown above is caught here too and rethrown unchanged.
            Exceptions.propagate(e);
            throw null;
        }
    }

    public static Scheduler applyCallable(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> callable) {
        Scheduler scheduler = (Scheduler) applyHandler(handler, callable);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return scheduler;
        }
    }

    public static <T, R> R applyHandler(Function<T, R> handler, T value) {
        try {
            // Any Throwable from the handler, checked or not, leaves through Exceptions.propagate,
            // so callers see only unchecked exceptions.
            return handler.apply(value);
        } catch (Throwable e) {
            Exceptions.propagate(e);
            throw null;
        }
    }
}
