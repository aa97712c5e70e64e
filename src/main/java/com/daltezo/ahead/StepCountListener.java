package com.daltezo.ahead;

/**
 * Receives the step count that the step module reads from the step service; {@code changed} is
 * true when the count differs from the one handed over before.
 */
public interface StepCountListener {
    void onStepCountChanged(int stepCount, boolean changed);
}
