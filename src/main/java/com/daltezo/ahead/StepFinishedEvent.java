package com.daltezo.ahead;

/** Posted when the daily step target has been reached; pages stop the target animation. */
public class StepFinishedEvent {
}
