package com.daltezo.ahead;

/**
 * What the shake-envelope screens share: the reward-ad callbacks and tasks posted on the main
 * thread keyed to the implementer, so release drops whatever is still pending for it.
 */
public interface AdListener {

    default void onAdLoad(String adUnitId) {
    }

    default void onAdStart(String adUnitId) {
    }

    default void onAdClose(String adUnitId) {
    }

    default void onAdResult(boolean success) {
    }

    default void requestRefresh() {
    }

    default boolean postDelayed(Runnable runnable, long delay) {
        return HandlerUtils.postDelayed(this, runnable, delay);
    }

    default boolean postAtTime(Runnable runnable, long time) {
        return HandlerUtils.postAtTime(this, runnable, time);
    }

    default void release() {
        HandlerUtils.release(this);
    }
}
