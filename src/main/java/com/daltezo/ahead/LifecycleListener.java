package com.daltezo.ahead;

/**
 * A listener notified of start, stop and destroy lifecycle events.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
