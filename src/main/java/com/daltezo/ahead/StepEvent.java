package com.daltezo.ahead;

/**
 * Posted when a timed run (runMode true) or brisk walk (false) ends, with the calories it burned.
 */
public class StepEvent {
    public final boolean runMode;
    public final int kcal;

    public StepEvent(boolean runMode, int kcal) {
        this.runMode = runMode;
        this.kcal = kcal;
    }

    public boolean isRunning() {
        return runMode;
    }

    public int getCalories() {
        return kcal;
    }
}
