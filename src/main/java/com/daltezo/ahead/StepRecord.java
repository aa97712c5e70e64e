package com.daltezo.ahead;

/**
 * One day of STEP_COUNT_BEAN (see StepCountBeanDao): the day's steps and weight, keyed by the
 * day's midnight in DATE. dateText is not a column: it is only kept on the instance.
 */
public class StepRecord {

    public Long id;
    public Long date;
    /** Calendar numbering: 1 is Sunday, 2 Monday ... 7 Saturday. */
    public int dayOfWeek;
    public int count;
    public int isFinishTarget;
    public float weight;
    public int countCompare;
    public float weightCompare;
    public String dateText;

    public StepRecord() {
    }

    public StepRecord(Long id, Long date, int dayOfWeek, int count, int isFinishTarget, float weight,
                      int countCompare, float weightCompare) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.count = count;
        this.isFinishTarget = isFinishTarget;
        this.weight = weight;
        this.countCompare = countCompare;
        this.weightCompare = weightCompare;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsFinishTarget() {
        return isFinishTarget;
    }

    public void setIsFinishTarget(int isFinishTarget) {
        this.isFinishTarget = isFinishTarget;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getCountCompare() {
        return countCompare;
    }

    public void setCountCompare(int countCompare) {
        this.countCompare = countCompare;
    }

    public float getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(float weightCompare) {
        this.weightCompare = weightCompare;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    @Override
    public String toString() {
        return "StepRecord{id=" + id + ", date=" + date + ", dayOfWeek=" + dayOfWeek + ", count=" + count
                + ", weight=" + weight + '}';
    }
}
