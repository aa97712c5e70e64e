package com.daltezo.ahead;

import com.money.common.util.SceneStatistics;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps the statistics of ads on screen from their impression on, and when an ad view stops
 * reports how long that ad was shown.
 */
public class AdStatisticRecorder {
    public static final String EVENT_SHOW_TIME = "ad_show_time";

    private static final AdStatisticRecorder INSTANCE = new AdStatisticRecorder();

    private final Map<SceneStatistics.AdStatisticBuilder, Long> shown = new IdentityHashMap<>();

    public static AdStatisticRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(SceneStatistics.AdStatisticBuilder builder) {
        if (builder != null) {
            shown.put(builder, System.currentTimeMillis());
        }
    }

    public synchronized void remove(SceneStatistics.AdStatisticBuilder builder) {
        if (builder != null) {
            shown.remove(builder);
        }
    }

    public synchronized void report(SceneStatistics.AdStatisticBuilder builder) {
        Long since = builder == null ? null : shown.remove(builder);
        if (since != null) {
            SceneStatistics.AdStatisticBuilder.newInstance(builder)
                    .addKeyValue("show_ms", String.valueOf(System.currentTimeMillis() - since))
                    .statistic(EVENT_SHOW_TIME);
        }
    }
}
