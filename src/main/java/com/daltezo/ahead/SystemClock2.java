/*
 * Caches the wall-clock time in a volatile field that a daemon thread refreshes at a fixed period,
 * so readers get a recent millisecond value without calling System.currentTimeMillis. The shared
 * instance refreshes every 1 ms and is created on the first currentTime call, when the holder
 * class loads.
 */
package com.daltezo.ahead;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SystemClock2 {
    public final long periodMillis;
    /**
     * volatile, so each write from the clock thread is visible to every reading thread.
     */
    public volatile long cachedTime;

    public SystemClock2(long periodMillis) {
        this.periodMillis = periodMillis;
        // Seeded before the schedule starts, so a read right after construction gets a real time
        // rather than 0.
        cachedTime = System.currentTimeMillis();
        startClock();
    }

    public static long currentTime() {
        return SystemClock2.SingletonHolder.instance.getCachedTime();
    }

    public final void startClock() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread t = new Thread(runnable, "System Clock");
            // A daemon thread does not keep the JVM from exiting.
            t.setDaemon(true);
            return t;
        });
        service.scheduleAtFixedRate(() -> cachedTime = System.currentTimeMillis(), periodMillis, periodMillis, TimeUnit.MILLISECONDS);
    }

    public final long getCachedTime() {
        return cachedTime;
    }

    public static class SingletonHolder {
        public static final SystemClock2 instance = new SystemClock2(1);
    }
}
