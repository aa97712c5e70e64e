/*
 * Event type that carries no data; the constructor ignores its step argument.
 */
package com.daltezo.ahead;

public class StepTargetEmptyEvent {
    public StepTargetEmptyEvent(int cureentStep) {

    }
}
