package com.daltezo.ahead;

<<<<<<< HEAD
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
=======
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
>>>>>>> ev
    }
}
