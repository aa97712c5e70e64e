package com.daltezo.ahead;

/** Announces a step count to be added to the walk page. */
public class AddStepEvent {
    public int stepCount;

    public int getStepCount() {
        return stepCount;
    }
}
