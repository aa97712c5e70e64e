package com.daltezo.ahead;

/**
 * Told by StepCounter of each new count and of the count being zeroed for a new day.
 */
public interface StateListener {
    void onProgress(int steps);

    void onComplete();
}
