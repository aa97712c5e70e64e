package com.daltezo.ahead.bean.event;

/** Posted after the step target was changed; carries the requested target. */
public class EventChangeStepTarget {
    public int targetStep;

    public EventChangeStepTarget(int targetStep) {
        this.targetStep = targetStep;
    }
}
