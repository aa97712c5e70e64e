package com.daltezo.ahead;

import com.daltezo.ahead.bean.db.StepCountBean;

/**
 * The sport page as the step-count presenter sees it.
 */
public interface StepCountView extends BaseView {

    /** Today's stored record. */
    void showStepCount(StepCountBean bean);
}
