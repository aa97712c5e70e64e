package com.daltezo.ahead;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.daltezo.ahead.mvp.view.fragment.SettingFragment;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepModuleTest {

    /**
     * The splash posts the step module; a front end listens through FragmentProvider. Accelerometer
     * samples swinging 7..13 m/s² a little over 250 ms apart are ten steps: the service's StepCounter
     * stores them, and the module's poll hands the new count to the listener.
     */
    @Test
    public void stepsFedToTheAccelerometerReachTheListenerAndAreKeptForTheDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(null));

        FragmentProvider.getInstance().post(new SplashDoneEvent());
        assertTrue(FragmentProvider.getInstance().getFragment() instanceof SettingFragment);
        List<String> heard = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentProvider.getInstance().addStepCountListener(activity, (count, changed) -> heard.add(count + "/" + changed));
        ShadowLooper.idleMainLooper();
        assertEquals("0/false", heard.get(0));

        for (int step = 0; step < 10; step++) {
            for (float magnitude : new float[]{7, 10, 13, 10}) {
                shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[]{0, 0, magnitude}).build());
            }
            Thread.sleep(260);
        }
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("10/true", heard.get(heard.size() - 1));
        assertEquals(10, StepStorage.getSavedSteps(app));
        TodayStepService restarted = Robolectric.buildService(TodayStepService.class).create().get();
        assertEquals(10, restarted.binder.getCurrentStep());
        FragmentProvider.getInstance().release();
    }
}
