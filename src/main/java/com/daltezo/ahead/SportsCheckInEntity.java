package com.daltezo.ahead;

/**
 * One day of the exercise check-in (table SPORTS_CHECK_IN_BEAN, one row per day keyed by the
 * day's midnight in DATE): total time in seconds, calories, and the time and check-in state of
 * rope skipping, swimming and brisk walking.
 */
public class SportsCheckInEntity {
    public Long id;
    public Long date;
    public int dayOfWeek;
    public int totalExerciseTime;
    public double kcal;
    public int skippingTime;
    public int swimmingTime;
    public int briskWalkingTime;
    public int skippingPunchState;
    public int swimmingPunchState;
    public int briskWalkingPunchState;

    public SportsCheckInEntity() {
    }

    public SportsCheckInEntity(Long id, Long date, int dayOfWeek, int totalExerciseTime, double kcal, int skippingTime, int swimmingTime, int briskWalkingTime, int skippingPunchState, int swimmingPunchState, int briskWalkingPunchState) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.totalExerciseTime = totalExerciseTime;
        this.kcal = kcal;
        this.skippingTime = skippingTime;
        this.swimmingTime = swimmingTime;
        this.briskWalkingTime = briskWalkingTime;
        this.skippingPunchState = skippingPunchState;
        this.swimmingPunchState = swimmingPunchState;
        this.briskWalkingPunchState = briskWalkingPunchState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getTotalExerciseTime() {
        return totalExerciseTime;
    }

    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public int getSkippingTime() {
        return skippingTime;
    }

    public void setSkippingTime(int skippingTime) {
        this.skippingTime = skippingTime;
    }

    public int getSwimmingTime() {
        return swimmingTime;
    }

    public void setSwimmingTime(int swimmingTime) {
        this.swimmingTime = swimmingTime;
    }

    public int getBriskWalkingTime() {
        return briskWalkingTime;
    }

    public void setBriskWalkingTime(int briskWalkingTime) {
        this.briskWalkingTime = briskWalkingTime;
    }

    public int getSkippingPunchState() {
        return skippingPunchState;
    }

    public void setSkippingPunchState(int skippingPunchState) {
        this.skippingPunchState = skippingPunchState;
    }

    public int getSwimmingPunchState() {
        return swimmingPunchState;
    }

    public void setSwimmingPunchState(int swimmingPunchState) {
        this.swimmingPunchState = swimmingPunchState;
    }

    public int getBriskWalkingPunchState() {
        return briskWalkingPunchState;
    }

    public void setBriskWalkingPunchState(int briskWalkingPunchState) {
        this.briskWalkingPunchState = briskWalkingPunchState;
    }

    // The names the exercise screens use for the same columns: rope skipping, swimming and brisk
    // walking ("go fast") each have a time in seconds (amount) and a check-in state (extra).

    public int getDuration() {
        return totalExerciseTime;
    }

    public void setDuration(int value) {
        totalExerciseTime = value;
    }

    public int getAllTime() {
        return totalExerciseTime;
    }

    public int getWeekDay() {
        return dayOfWeek;
    }

    public void setWeekDay(int value) {
        dayOfWeek = value;
    }

    public void setRopeSkippingAmount(int value) {
        skippingTime = value;
    }

    public int getSkippingSeconds() {
        return skippingTime;
    }

    public void setSwimAmount(int value) {
        swimmingTime = value;
    }

    public int getSwimmingSeconds() {
        return swimmingTime;
    }

    public void setGoFastAmount(int value) {
        briskWalkingTime = value;
    }

    public int getWalkingSeconds() {
        return briskWalkingTime;
    }

    public void setRopeSkippingExtra(int value) {
        skippingPunchState = value;
    }

    public int getRopeSkippingState() {
        return skippingPunchState;
    }

    public int getSkippingState() {
        return skippingPunchState;
    }

    public void setSwimExtra(int value) {
        swimmingPunchState = value;
    }

    public int getSwimmingState() {
        return swimmingPunchState;
    }

    public void setGoFastExtra(int value) {
        briskWalkingPunchState = value;
    }

    public int getGoFastState() {
        return briskWalkingPunchState;
    }

    public int getWalkingState() {
        return briskWalkingPunchState;
    }
}
