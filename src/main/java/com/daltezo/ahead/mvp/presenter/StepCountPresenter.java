/*
 * Refreshes today's step record through a Handler message. refreshStepCount posts message 1000,
 * and StepMessageCallback later reads today's record from StepCountModel, storing a zeroed one
 * first if none exists. It then shows the record on the view if one is attached.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.StepCountContract;
import com.daltezo.ahead.StepCountView;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.mvp.model.StepCountModel;

public class StepCountPresenter extends BasePresenter<StepCountView> implements StepCountContract {

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * presenter; that thread must have one.
     */
    public final Handler handler = new Handler(new StepMessageCallback());

    public StepCountPresenter(Context context) {
        super(context);
    }

    @Override
    public void refreshStepCount() {
        // Handling is deferred to the Handler's queue, so the view updates after this call
        // returns.
        handler.sendEmptyMessage(1000);
    }

    public class StepMessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                StepCountView view = getAttachedView();
                StepCountModel stepCountModel = StepCountModel.getInstance(getContext());
                if (!stepCountModel.exists(stepCountModel.getTodayDate())) {
                    // no record for today yet: store an empty one
                    StepCountBean stepCountBean = new StepCountBean();
                    stepCountBean.setDate(stepCountModel.getTodayDate());
                    stepCountBean.setCount(0);
                    stepCountBean.setWeight(0);
                    stepCountBean.setTotalCalories(0);
                    stepCountBean.setRunningCalories(0);
                    stepCountBean.setBriskWalkingCalories(0);
                    stepCountModel.save(stepCountBean);
                    if (view != null) {
                        view.showStepCount(stepCountBean);
                    }
                    // Returning false lets the Handler's own handleMessage run, which this plain
                    // Handler leaves empty.
                    return false;
                }
                String today = stepCountModel.getTodayDate();
                StepCountBean stepCountBean = stepCountModel.queryByDate(today);
                if (view != null) {
                    view.showStepCount(stepCountBean);
                }
            }
            return false;
        }
    }
}
