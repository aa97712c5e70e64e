package com.daltezo.ahead;

/**
 * One day's sports check-in (table SPORTS_CHECK_IN_BEAN): total exercise seconds and calories, and
 * per sport (rope skipping, swimming, brisk walking) the seconds and the punch state. The callers
 * name the columns as the exercise screens do: duration, week day, amount (seconds) and extra or
 * state (punch state).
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

    public SportsCheckInEntity(Long id, Long date, int dayOfWeek, int totalExerciseTime, double kcal,
                               int skippingTime, int swimmingTime, int briskWalkingTime,
                               int skippingPunchState, int swimmingPunchState, int briskWalkingPunchState) {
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

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public Long getDate() { return date; }
    public void setDate(Long date) { this.date = date; }

    public int getDayOfWeek() { return dayOfWeek; }
    public void setDayOfWeek(int dayOfWeek) { this.dayOfWeek = dayOfWeek; }
    public int getWeekDay() { return dayOfWeek; }
    public void setWeekDay(int weekDay) { this.dayOfWeek = weekDay; }

    public int getTotalExerciseTime() { return totalExerciseTime; }
    public void setTotalExerciseTime(int totalExerciseTime) { this.totalExerciseTime = totalExerciseTime; }
    public int getDuration() { return totalExerciseTime; }
    public void setDuration(int duration) { this.totalExerciseTime = duration; }

    public double getKcal() { return kcal; }
    public void setKcal(double kcal) { this.kcal = kcal; }

    public int getSkippingTime() { return skippingTime; }
    public void setSkippingTime(int skippingTime) { this.skippingTime = skippingTime; }
    public void setRopeSkippingAmount(int amount) { this.skippingTime = amount; }

    public int getSwimmingTime() { return swimmingTime; }
    public void setSwimmingTime(int swimmingTime) { this.swimmingTime = swimmingTime; }
    public void setSwimAmount(int amount) { this.swimmingTime = amount; }

    public int getBriskWalkingTime() { return briskWalkingTime; }
    public void setBriskWalkingTime(int briskWalkingTime) { this.briskWalkingTime = briskWalkingTime; }
    public void setGoFastAmount(int amount) { this.briskWalkingTime = amount; }

    public int getSkippingPunchState() { return skippingPunchState; }
    public void setSkippingPunchState(int state) { this.skippingPunchState = state; }
    public int getRopeSkippingState() { return skippingPunchState; }
    public void setRopeSkippingExtra(int extra) { this.skippingPunchState = extra; }

    public int getSwimmingPunchState() { return swimmingPunchState; }
    public void setSwimmingPunchState(int state) { this.swimmingPunchState = state; }
    public int getSwimmingState() { return swimmingPunchState; }
    public void setSwimExtra(int extra) { this.swimmingPunchState = extra; }

    public int getBriskWalkingPunchState() { return briskWalkingPunchState; }
    public void setBriskWalkingPunchState(int state) { this.briskWalkingPunchState = state; }
    public int getGoFastState() { return briskWalkingPunchState; }
    public void setGoFastExtra(int extra) { this.briskWalkingPunchState = extra; }
}
