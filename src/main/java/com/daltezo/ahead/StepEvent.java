package com.daltezo.ahead;

/** Posted when a timed run or brisk walk ends; carries the calories burned. */
public class StepEvent {
    public boolean running;
    public int calories;

    public StepEvent(boolean running, int calories) {
        this.running = running;
        this.calories = calories;
    }

    public boolean isRunning() {
        return running;
    }

    public int getCalories() {
        return calories;
    }
}
