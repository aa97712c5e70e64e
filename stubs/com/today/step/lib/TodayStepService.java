package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.daltezo.ahead.StepCounter;
import com.daltezo.ahead.StepService;

/**
 * Stand-in for the today-step library's step service (shipped only as source, not on Maven
 * Central): it runs the app's own StepCounter on the accelerometer and hands today's count to
 * clients through the StepService binder.
 */
public class TodayStepService extends Service {

    public SensorManager sensorManager;
    public StepCounter stepCounter;

    public final StepService.StepServiceStub binder = new StepService.StepServiceStub() {
        @Override
        public int getCurrentStep() {
            stepCounter.checkDateChange();
            return stepCounter.getStepCount();
        }

        @Override
        public int getStepCount() {
            return getCurrentStep();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        stepCounter = new StepCounter(this, null);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(stepCounter, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(stepCounter);
        stepCounter.handler.removeMessages(0);
        super.onDestroy();
    }
}
