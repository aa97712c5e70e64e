package com.daltezo.ahead;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.SettingFragment;
import com.today.step.lib.TodayStepService;

public class SplashDoneEvent implements FragmentHost {

    public int stepCount;
    public Handler handler;
    public long pollIntervalMs = 5 * 1000;
    public StepService stepService;
    public StepCountListener stepCallback;
    public Activity activity;

    @Override
    public void detach() {
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (activity != null) {
            activity.stopService(new Intent(activity, TodayStepService.class));
        }
    }

    @Override
    public BaseMvpFragment getFragment() {
        return SettingFragment.newInstance();
    }

    @Override
    public void setStepListener(StepCountListener callback) {
        this.stepCallback = callback;
    }

    @Override
    public void attach(Activity activity) {
        this.activity = activity;
        handler = new Handler(new StepPollHandler());
        Intent intent = new Intent(activity, TodayStepService.class);
        activity.startService(intent);
        activity.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = StepService.StepServiceStub.asInterface(service);
                try {
                    stepCount = stepService.getCurrentStep();
                    if (stepCallback != null) {
                        stepCallback.onStepCountChanged(stepCount, false);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    public class StepPollHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (stepService != null) {
                    try {
                        int stepCount = stepService.getCurrentStep();
                        if (stepCallback != null) {
                            boolean changed = SplashDoneEvent.this.stepCount != stepCount;
                            if (changed) {
                                SplashDoneEvent.this.stepCount = stepCount;
                            }
                            stepCallback.onStepCountChanged(SplashDoneEvent.this.stepCount, changed);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessageDelayed(0, pollIntervalMs);
            }
            return false;
        }
    }
}
