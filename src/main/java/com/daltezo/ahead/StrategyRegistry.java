package com.daltezo.ahead;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scenes that follow an ad strategy (StrategyListener: refreshed per strategy type).
 */
public class StrategyRegistry {
    private static final StrategyRegistry INSTANCE = new StrategyRegistry();
    private final List<StrategyListener> listeners = new CopyOnWriteArrayList<>();

    public interface StrategyListener {
        void onRefresh();

        int getStrategyType();
    }

    public static StrategyRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(StrategyListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StrategyListener listener) {
        listeners.remove(listener);
    }
}
