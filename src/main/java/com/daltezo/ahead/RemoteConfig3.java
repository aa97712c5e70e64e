package com.daltezo.ahead;

import com.money.common.utils.thread.ThreadPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's primary remote value, kept in the app's store. fetchConfig reads it off the UI thread,
 * marks the config ready and tells the listeners on the UI thread.
 */
public class RemoteConfig3 {
    public static final String KEY_PRIMARY = "sdk_remote_primary";
    private static final RemoteConfig3 INSTANCE = new RemoteConfig3();

    public interface ConfigListener {
        void onChanged();
    }

    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String primaryValue;
    private volatile boolean ready;

    public static RemoteConfig3 getInstance() {
        return INSTANCE;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public boolean isReady() {
        return ready;
    }

    public void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    public void fetchConfig() {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                primaryValue = SpHelper.getInstance().getString(KEY_PRIMARY, "");
                ready = true;
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        for (ConfigListener listener : listeners) {
                            listener.onChanged();
                        }
                    }
                });
            }
        });
    }
}
