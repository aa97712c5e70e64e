package com.daltezo.ahead;

import com.daltezo.ahead.bean.db.StepCountBean;

/**
 * One day of the diary list: its record, the record listed after it (the earlier day, for the
 * change since then) and the section heading shown above it.
 */
public class DiaryItem {
    public String title;
    public boolean showTitle;
    public StepCountBean stepCount;
    public StepCountBean nextStepCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public StepCountBean getStepCount() {
        return stepCount;
    }

    public void setStepCount(StepCountBean stepCount) {
        this.stepCount = stepCount;
    }

    public StepCountBean getNextStepCount() {
        return nextStepCount;
    }

    public void setNextStepCount(StepCountBean nextStepCount) {
        this.nextStepCount = nextStepCount;
    }
}
