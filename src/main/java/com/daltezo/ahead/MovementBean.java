package com.daltezo.ahead;

import com.example.movementui.bean.DrinkLotsOfWaterBean;

import java.util.List;

/**
 * One day of the movement screens (table MOVEMENT_BEAN, one row per day keyed by the day's
 * midnight in DATE): sport time in seconds and calories per sport, the eight habits, the goal
 * flag, weight and the water cups.
 */
public class MovementBean {
    public Long id;
    public Long date;
    public int dayOfWeek;
    public float weight;
    public int totalExerciseTime;
    public double totalCalories;
    public int runningTime;
    public int cyclingTime;
    public int briskWalkingTime;
    public int jumpRopeTime;
    public int badmintonTime;
    public int tableTennisTime;
    public double runningKcal;
    public double cyclingKcal;
    public double briskWalkingKcal;
    public double jumpRopeKcal;
    public double badmintonKcal;
    public double tableTennisKcal;
    public boolean getUpEarly;
    public boolean drinkWater;
    public boolean eatBreakfast;
    public boolean eatFruit;
    public boolean movement;
    public boolean eatFoodTakenLateAtNight;
    public boolean reading;
    public boolean earlyBed;
    public boolean adhereMovement;
    public boolean running;
    public boolean cycling;
    public boolean briskWalking;
    public boolean jumpRope;
    public boolean badminton;
    public boolean tableTennis;
    public int drinkNumber;
    public List<DrinkLotsOfWaterBean> drinkLotsOfWaterBeans;

    public MovementBean() {
    }

    public MovementBean(Long id, Long date, int dayOfWeek, float weight, int totalExerciseTime, double totalCalories, int runningTime, int cyclingTime, int briskWalkingTime, int jumpRopeTime, int badmintonTime, int tableTennisTime, double runningKcal, double cyclingKcal, double briskWalkingKcal, double jumpRopeKcal, double badmintonKcal, double tableTennisKcal, boolean getUpEarly, boolean drinkWater, boolean eatBreakfast, boolean eatFruit, boolean movement, boolean eatFoodTakenLateAtNight, boolean reading, boolean earlyBed, boolean adhereMovement, boolean running, boolean cycling, boolean briskWalking, boolean jumpRope, boolean badminton, boolean tableTennis, int drinkNumber, List<DrinkLotsOfWaterBean> drinkLotsOfWaterBeans) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.weight = weight;
        this.totalExerciseTime = totalExerciseTime;
        this.totalCalories = totalCalories;
        this.runningTime = runningTime;
        this.cyclingTime = cyclingTime;
        this.briskWalkingTime = briskWalkingTime;
        this.jumpRopeTime = jumpRopeTime;
        this.badmintonTime = badmintonTime;
        this.tableTennisTime = tableTennisTime;
        this.runningKcal = runningKcal;
        this.cyclingKcal = cyclingKcal;
        this.briskWalkingKcal = briskWalkingKcal;
        this.jumpRopeKcal = jumpRopeKcal;
        this.badmintonKcal = badmintonKcal;
        this.tableTennisKcal = tableTennisKcal;
        this.getUpEarly = getUpEarly;
        this.drinkWater = drinkWater;
        this.eatBreakfast = eatBreakfast;
        this.eatFruit = eatFruit;
        this.movement = movement;
        this.eatFoodTakenLateAtNight = eatFoodTakenLateAtNight;
        this.reading = reading;
        this.earlyBed = earlyBed;
        this.adhereMovement = adhereMovement;
        this.running = running;
        this.cycling = cycling;
        this.briskWalking = briskWalking;
        this.jumpRope = jumpRope;
        this.badminton = badminton;
        this.tableTennis = tableTennis;
        this.drinkNumber = drinkNumber;
        this.drinkLotsOfWaterBeans = drinkLotsOfWaterBeans;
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

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getTotalExerciseTime() {
        return totalExerciseTime;
    }

    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public double getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(int runningTime) {
        this.runningTime = runningTime;
    }

    public int getCyclingTime() {
        return cyclingTime;
    }

    public void setCyclingTime(int cyclingTime) {
        this.cyclingTime = cyclingTime;
    }

    public int getBriskWalkingTime() {
        return briskWalkingTime;
    }

    public void setBriskWalkingTime(int briskWalkingTime) {
        this.briskWalkingTime = briskWalkingTime;
    }

    public int getJumpRopeTime() {
        return jumpRopeTime;
    }

    public void setJumpRopeTime(int jumpRopeTime) {
        this.jumpRopeTime = jumpRopeTime;
    }

    public int getBadmintonTime() {
        return badmintonTime;
    }

    public void setBadmintonTime(int badmintonTime) {
        this.badmintonTime = badmintonTime;
    }

    public int getTableTennisTime() {
        return tableTennisTime;
    }

    public void setTableTennisTime(int tableTennisTime) {
        this.tableTennisTime = tableTennisTime;
    }

    public double getRunningKcal() {
        return runningKcal;
    }

    public void setRunningKcal(double runningKcal) {
        this.runningKcal = runningKcal;
    }

    public double getCyclingKcal() {
        return cyclingKcal;
    }

    public void setCyclingKcal(double cyclingKcal) {
        this.cyclingKcal = cyclingKcal;
    }

    public double getBriskWalkingKcal() {
        return briskWalkingKcal;
    }

    public void setBriskWalkingKcal(double briskWalkingKcal) {
        this.briskWalkingKcal = briskWalkingKcal;
    }

    public double getJumpRopeKcal() {
        return jumpRopeKcal;
    }

    public void setJumpRopeKcal(double jumpRopeKcal) {
        this.jumpRopeKcal = jumpRopeKcal;
    }

    public double getBadmintonKcal() {
        return badmintonKcal;
    }

    public void setBadmintonKcal(double badmintonKcal) {
        this.badmintonKcal = badmintonKcal;
    }

    public double getTableTennisKcal() {
        return tableTennisKcal;
    }

    public void setTableTennisKcal(double tableTennisKcal) {
        this.tableTennisKcal = tableTennisKcal;
    }

    public boolean isGetUpEarly() {
        return getUpEarly;
    }

    public void setGetUpEarly(boolean getUpEarly) {
        this.getUpEarly = getUpEarly;
    }

    public boolean isDrinkWater() {
        return drinkWater;
    }

    public void setDrinkWater(boolean drinkWater) {
        this.drinkWater = drinkWater;
    }

    public boolean isEatBreakfast() {
        return eatBreakfast;
    }

    public void setEatBreakfast(boolean eatBreakfast) {
        this.eatBreakfast = eatBreakfast;
    }

    public boolean isEatFruit() {
        return eatFruit;
    }

    public void setEatFruit(boolean eatFruit) {
        this.eatFruit = eatFruit;
    }

    public boolean isMovement() {
        return movement;
    }

    public void setMovement(boolean movement) {
        this.movement = movement;
    }

    public boolean isEatFoodTakenLateAtNight() {
        return eatFoodTakenLateAtNight;
    }

    public void setEatFoodTakenLateAtNight(boolean eatFoodTakenLateAtNight) {
        this.eatFoodTakenLateAtNight = eatFoodTakenLateAtNight;
    }

    public boolean isReading() {
        return reading;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }

    public boolean isEarlyBed() {
        return earlyBed;
    }

    public void setEarlyBed(boolean earlyBed) {
        this.earlyBed = earlyBed;
    }

    public boolean isAdhereMovement() {
        return adhereMovement;
    }

    public void setAdhereMovement(boolean adhereMovement) {
        this.adhereMovement = adhereMovement;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isCycling() {
        return cycling;
    }

    public void setCycling(boolean cycling) {
        this.cycling = cycling;
    }

    public boolean isBriskWalking() {
        return briskWalking;
    }

    public void setBriskWalking(boolean briskWalking) {
        this.briskWalking = briskWalking;
    }

    public boolean isJumpRope() {
        return jumpRope;
    }

    public void setJumpRope(boolean jumpRope) {
        this.jumpRope = jumpRope;
    }

    public boolean isBadminton() {
        return badminton;
    }

    public void setBadminton(boolean badminton) {
        this.badminton = badminton;
    }

    public boolean isTableTennis() {
        return tableTennis;
    }

    public void setTableTennis(boolean tableTennis) {
        this.tableTennis = tableTennis;
    }

    public int getDrinkNumber() {
        return drinkNumber;
    }

    public void setDrinkNumber(int drinkNumber) {
        this.drinkNumber = drinkNumber;
    }

    public List<DrinkLotsOfWaterBean> getDrinkLotsOfWaterBeans() {
        return drinkLotsOfWaterBeans;
    }

    public void setDrinkLotsOfWaterBeans(List<DrinkLotsOfWaterBean> drinkLotsOfWaterBeans) {
        this.drinkLotsOfWaterBeans = drinkLotsOfWaterBeans;
    }

    // The names the movement screens use for the same columns: sport types 0..5 are running,
    // cycling, brisk walking, rope skipping, badminton and table tennis; TypeNRecorded is the
    // sport's done-today flag.

    public void setWeekDay(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getAllTime() {
        return totalExerciseTime;
    }

    public double getAllKcal() {
        return totalCalories;
    }

    public int getTotalDuration() {
        return totalExerciseTime;
    }

    public void setTotalDuration(int value) {
        totalExerciseTime = value;
    }

    public double getTotalCalorie() {
        return totalCalories;
    }

    public void setTotalCalorie(double value) {
        totalCalories = value;
    }

    public int getType0Duration() {
        return runningTime;
    }

    public void setType0Duration(int value) {
        runningTime = value;
    }

    public double getType0Calorie() {
        return runningKcal;
    }

    public void setType0Calorie(double value) {
        runningKcal = value;
    }

    public boolean isType0Recorded() {
        return running;
    }

    public void setType0Recorded(boolean value) {
        running = value;
    }

    public int getType1Duration() {
        return cyclingTime;
    }

    public void setType1Duration(int value) {
        cyclingTime = value;
    }

    public double getType1Calorie() {
        return cyclingKcal;
    }

    public void setType1Calorie(double value) {
        cyclingKcal = value;
    }

    public boolean isType1Recorded() {
        return cycling;
    }

    public void setType1Recorded(boolean value) {
        cycling = value;
    }

    public int getType2Duration() {
        return briskWalkingTime;
    }

    public void setType2Duration(int value) {
        briskWalkingTime = value;
    }

    public double getType2Calorie() {
        return briskWalkingKcal;
    }

    public void setType2Calorie(double value) {
        briskWalkingKcal = value;
    }

    public boolean isType2Recorded() {
        return briskWalking;
    }

    public void setType2Recorded(boolean value) {
        briskWalking = value;
    }

    public int getType3Duration() {
        return jumpRopeTime;
    }

    public void setType3Duration(int value) {
        jumpRopeTime = value;
    }

    public double getType3Calorie() {
        return jumpRopeKcal;
    }

    public void setType3Calorie(double value) {
        jumpRopeKcal = value;
    }

    public boolean isType3Recorded() {
        return jumpRope;
    }

    public void setType3Recorded(boolean value) {
        jumpRope = value;
    }

    public int getType4Duration() {
        return badmintonTime;
    }

    public void setType4Duration(int value) {
        badmintonTime = value;
    }

    public double getType4Calorie() {
        return badmintonKcal;
    }

    public void setType4Calorie(double value) {
        badmintonKcal = value;
    }

    public boolean isType4Recorded() {
        return badminton;
    }

    public void setType4Recorded(boolean value) {
        badminton = value;
    }

    public int getType5Duration() {
        return tableTennisTime;
    }

    public void setType5Duration(int value) {
        tableTennisTime = value;
    }

    public double getType5Calorie() {
        return tableTennisKcal;
    }

    public void setType5Calorie(double value) {
        tableTennisKcal = value;
    }

    public boolean isType5Recorded() {
        return tableTennis;
    }

    public void setType5Recorded(boolean value) {
        tableTennis = value;
    }

    public boolean isDrinkAfterWakeUp() {
        return drinkWater;
    }

    public void setDrinkAfterWakeUp(boolean value) {
        drinkWater = value;
    }

    public boolean isExercise() {
        return movement;
    }

    public void setExercise(boolean value) {
        movement = value;
    }

    public boolean isNoLateSnack() {
        return eatFoodTakenLateAtNight;
    }

    public void setNoLateSnack(boolean value) {
        eatFoodTakenLateAtNight = value;
    }

    public boolean isSleepEarly() {
        return earlyBed;
    }

    public void setSleepEarly(boolean value) {
        earlyBed = value;
    }

    public boolean isGoalReached() {
        return adhereMovement;
    }

    public void setGoalReached(boolean value) {
        adhereMovement = value;
    }

    public int getDrinkCount() {
        return drinkNumber;
    }

    public void setDrinkCount(int value) {
        drinkNumber = value;
    }

    public List<DrinkLotsOfWaterBean> getDrinkList() {
        return drinkLotsOfWaterBeans;
    }

    public void setDrinkList(List<DrinkLotsOfWaterBean> value) {
        drinkLotsOfWaterBeans = value;
    }
}
