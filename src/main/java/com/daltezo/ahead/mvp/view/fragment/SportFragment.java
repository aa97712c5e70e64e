/*
 * Shows today's step count and calories on a fragment that starts and binds `TodayStepService`.
 * Once connected, it reads the count and polls it through `handler` every `refreshInterval`
 * milliseconds. A changed count updates the views and upserts today's `StepCountBean` through
 * `StepCountModel`. The calorie total combines 0.02 per step with running and brisk-walking
 * calories. Those two come from the presenter via `showStepCount` and from `StepEvent` posts. The
 * three calorie fields are shared by all these paths and are written to storage by
 * `saveStepRecord`. `onDestroyView` stops the polling and unbinds the service.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;
import com.daltezo.ahead.StepService;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.StepCountView;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.StepEvent;
import com.daltezo.ahead.mvp.model.StepCountModel;
import com.daltezo.ahead.mvp.presenter.StepCountPresenter;
import com.today.step.lib.TodayStepService;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 步数//卡路里 //
 */
public class SportFragment extends BaseMvpFragment implements StepCountView {
    @BindView(R.id.mSetUp)
    public ImageView mSetUp;
    @BindView(R.id.mGoFast)
    public ImageView mGoFast;
    @BindView(R.id.mRun)
    public ImageView mRun;
    @BindView(R.id.mTv_goFast_kcal)
    public TextView mTvGoFastKcal;
    @BindView(R.id.mTv_run_kcal)
    public TextView mTvRunKcal;
    @BindView(R.id.mTv_kcal)
    public TextView mTvKcal;
    @BindView(R.id.mTv_all_kcal)
    public TextView mTvAllKcal;
    @BindView(R.id.mTv_step)
    public TextView mTvStep;

    /**
     * Stays null until the service connects; the polling case checks for null before reading from
     * it.
     */
    public StepService stepService;
    public Handler handler;
    /**
     * Kept so `onDestroyView` can unbind, and nulled there so it unbinds only once.
     */
    private ServiceConnection stepConnection;

    public StepCountPresenter stepPresenter;

    /**
     * Last count read from the service; the poll compares against it to decide whether anything
     * needs updating or saving.
     */
    public int stepCount = 0;
    /**
     * Delay between polls in milliseconds, so the count is read every 5 seconds.
     */
    public long refreshInterval = 5000L;

    /**
     * Held equal to `runningCalories` plus `briskWalkingCalories` plus the step calories, and
     * stored as the total.
     */
    public int totalCalories;
    public int runningCalories;
    public int briskWalkingCalories;

    public static SportFragment newInstance() {
        Bundle args = new Bundle();
        SportFragment fragment = new SportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493098;
    }

    @Override
    public void initView(View mView) {
        // The handler must exist before binding, because `onServiceConnected` posts to it.
        handler = new Handler(new StepMessageHandler());
        bindStepService();
        // All three images share `initData` as their click handler, which branches on which view
        // was clicked.
        mSetUp.setOnClickListener(this::initData);
        mGoFast.setOnClickListener(this::initData);
        mRun.setOnClickListener(this::initData);
    }

    /**
     * 绑定服务
     */
    public void bindStepService() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // The service is started as well as bound, so it keeps running after this fragment
        // unbinds.
        getActivity().startService(intent);
        // The connection is stored in the same expression so `onDestroyView` can pass the same
        // object to `unbindService`.
        getActivity().bindService(intent, stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = StepService.StepServiceStub.asInterface(service);
                try {
                    stepCount = stepService.getStepCount();
                    // Shows the current count at once instead of waiting for the first poll.
                    updateStepCount(stepCount);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Starts the polling loop; each refresh message schedules the next.
                handler.sendEmptyMessage(MSG_REFRESH_STEP);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Passing null removes every pending message, which ends the polling loop.
            handler.removeCallbacksAndMessages(null);
        }
        if (stepConnection != null) {
            // Unbinds before `super.onDestroyView`, while `getActivity` still returns the host.
            getActivity().unbindService(stepConnection);
            stepConnection = null;
        }
        super.onDestroyView();
    }

    public void updateStepCount(int count) {
        // A count of zero or below leaves every view untouched.
        if (count > 0) {
            mTvStep.setText(String.valueOf(count));
            StringBuffer timeBuffer = new StringBuffer();
            int seconds = count / 120;
            int minute = seconds / 60;
            int secondex = seconds - (minute * 60);
            if (minute >= 10) {
                timeBuffer.append(minute);
            } else if (minute > 0 && minute < 10) {
                timeBuffer.append("0" + minute);
            } else {
                timeBuffer.append("00");
            }
            timeBuffer.append(":");
            if (secondex != 0 && secondex < 10) {
                timeBuffer.append(0 + "" + minute);
            } else if (secondex >= 10) {
                timeBuffer.append(minute);
            } else {
                timeBuffer.append("00");
            }

            // Step calories are 0.02 per step, truncated: 1234 steps give 24.68, shown as 24.
            int steps = (int) (count * 0.02);
            // The total is rebuilt from the current running and brisk-walking values rather than
            // added to, so repeated calls don't accumulate.
            totalCalories = briskWalkingCalories + steps + runningCalories;
            mTvKcal.setText(String.valueOf(steps));
            updateCalorieViews();
        }
    }

    public final void updateCalorieViews() {
        mTvAllKcal.setText(String.valueOf(totalCalories));
        mTvRunKcal.setText(String.valueOf(runningCalories));
        mTvGoFastKcal.setText(String.valueOf(briskWalkingCalories));
    }


    /**
     * Delegates to `setupListeners`, which asks the presenter to reload the stored record.
     */
    public void refreshData() {
        setupListeners();
    }

    @Override
    public void setupListeners() {
        // `stepPresenter` is created in `initPresenters`, so this works only after that has run.
        stepPresenter.refreshStepCount();
    }


    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        // Registered in `presenterList` as well as kept in the field for direct calls.
        stepPresenter = new StepCountPresenter(getContext());
        presenterList.add(stepPresenter);
    }


    /**
     * `what` value of the periodic refresh message.
     */
    private static final int MSG_REFRESH_STEP = 0;

    @Override
    public void showStepCount(StepCountBean bean) {
        // A null bean keeps the current calorie values.
        if (bean != null) {
            runningCalories = bean.getRunningCalories();
            briskWalkingCalories = bean.getBriskWalkingCalories();
            // Uses the cached `stepCount` rather than a fresh service read.
            totalCalories = runningCalories + briskWalkingCalories + (int) (stepCount * 0.02);
            updateCalorieViews();
        }
    }

    /**
     * Delivered on the main thread, the same thread as the handler callbacks, so these fields are
     * updated from a single thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void caloriesObtain(StepEvent event) throws ParseException, RemoteException {
        try {
            // If today has no stored record yet, the calorie counters restart from zero before
            // this event is added. Any exception is only printed, including one from `stepService`
            // still being null, and the event is still counted.
            String todayDate = StepCountModel.getInstance(getContext()).getTodayDate();
            boolean isTodayExsits = StepCountModel.getInstance(getContext()).exists(todayDate);
            if (!isTodayExsits) {
                runningCalories = 0;
                briskWalkingCalories = 0;
                totalCalories = 0;
                stepCount = stepService.getStepCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (event.isRunning()) {
            // A running event of 30 calories adds 30 to `runningCalories` here and 30 to
            // `totalCalories` below.
            runningCalories += event.getCalories();
        } else {
            briskWalkingCalories += event.getCalories();
        }
        totalCalories += event.getCalories();
        updateCalorieViews();
        // Message 1000 makes the handler save today's record with the new calorie values; it is
        // not rescheduled.
        handler.sendEmptyMessage(1000);
    }

    public class StepMessageHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_STEP:
                    if (stepService != null) {
                        try {
                            int tempCount = stepService.getStepCount();
                            if (stepCount != tempCount) {
                                // When today has no stored record, the calories are reset before
                                // the first save of the day.
                                if (StepCountModel.getInstance(getContext()).queryByDate(StepCountModel.getInstance(getContext()).getTodayDate()) == null) {
                                    runningCalories = 0;
                                    briskWalkingCalories = 0;
                                    totalCalories = 0;
                                }
                                stepCount = tempCount;
                                updateStepCount(stepCount);
                                // Saved only when the count changed, so an unchanged poll writes
                                // nothing.
                                saveStepRecord(stepCount);
                            }
                        } catch (RemoteException | ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reschedules even after an error or while the service is null, so polling
                    // runs until `onDestroyView` clears the queue.
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_STEP, refreshInterval);
                    break;
                case 1000:
                    try {
                        saveStepRecord(stepCount);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
            }

            // Returning `false` lets the `Handler` run its own `handleMessage`, which does nothing
            // here because it is not overridden.
            return false;
        }
    }

    /**
     * Upserts today's record: it updates the stored bean when one exists and otherwise inserts a
     * new one. In both cases it writes the current count and all three calorie values.
     */
    public final void saveStepRecord(int stepCount) throws ParseException {
        boolean isNewRecord = false;
        Date myDate = new Date();
        String todayDate = StepCountModel.getInstance(getContext()).getTodayDate();
        StepCountBean bean = StepCountModel.getInstance(getActivity()).queryByDate(todayDate);
        if (bean == null) {
            bean = new StepCountBean();
            isNewRecord = true;
        }
        bean.setCount(stepCount);
        bean.setTotalCalories(totalCalories);
        bean.setBriskWalkingCalories(briskWalkingCalories);
        bean.setRunningCalories(runningCalories);
        if (!isNewRecord) {
            StepCountModel.getInstance(getContext()).update3(bean);
        } else {
            // The date is set only on insert; an existing bean already carries today's date from
            // the query.
            bean.setDate(StepCountModel.getInstance(getContext()).getTodayDate());
            StepCountModel.getInstance(getContext()).save(bean);
        }

    }

    @Override
    public void initData(View view) {
        // The click is reported to `VdsAgent` before the fragment branches on which view was
        // clicked.
        VdsAgent.lambdaOnClick(view);
        if (view == mSetUp) {
            openFragment(SettingFragment.newInstance());
        } else if (view == mGoFast) {
            openFragment(SportTimeFragment.newInstance("goFast"));
        } else if (view == mRun) {
            openFragment(SportTimeFragment.newInstance("Run"));
        }
    }

    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // If the host is not a `BaseMvpActivity`, the click opens nothing.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).startFragment(this, fragment);
        }
    }
}
