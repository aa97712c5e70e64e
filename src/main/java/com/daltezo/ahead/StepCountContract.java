package com.daltezo.ahead;

/**
 * What the sport page asks of its step-count presenter.
 */
public interface StepCountContract {

    /** Loads today's record, creating an empty one on the day's first call. */
    void refreshStepCount();
}
