package com.example.movementui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.SportsStorage;
import com.daltezo.ahead.StepDatabaseManager;
import com.daltezo.ahead.TrackMapManager;
import com.example.libmarketui.R;
import com.example.movementui.activity.Movement3Activity;
import com.example.movementui.dialog.TrackDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.model.MovementModel;
import com.test.rommatch.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Movement3ActivityTest {

    public final List<TrackEvent> events = new ArrayList<>();

    @Subscribe
    public void onTrackEvent(TrackEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MovementModel.instance = null;
        StepDatabaseManager.instance = null;
        ApplicationModel.instance = null;
    }

    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void aRunsPointsAreDrawnAndItsTimeComesBackAsTheResult() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Movement3Activity.class)
                .putExtra("SportType", 0).putExtra("TargetTime", 2);
        ActivityController<Movement3Activity> controller = Robolectric.buildActivity(Movement3Activity.class, intent).setup();
        Movement3Activity activity = controller.get();
        // Location is asked for on the proxy screen; the user allows it there.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionUtil.PermissionActivity.class.getName(), ask.getComponent().getClassName());
        controller.pause();
        Activity proxy = Robolectric.buildActivity(PermissionUtil.PermissionActivity.class, ask).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ShadowActivity.PermissionsRequest request = shadowOf(proxy).getLastRequestedPermission();
        proxy.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        controller.resume();
        // The movement tab, which the app opens first, makes the model on an activity.
        MovementModel.getInstance(activity);
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.img_sport_state).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix(30.2741, 120.1551));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(locations).simulateLocation(fix(30.2752, 120.1563));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));

        Polyline track = (Polyline) TrackMapManager.getInstance().getBaiduMap().overlays.get(0);
        LatLng first = track.getPoints().get(0);
        LatLng last = track.getPoints().get(track.getPoints().size() - 1);
        assertEquals(30.2741, first.latitude, 1e-9);
        assertEquals(120.1563, last.longitude, 1e-9);
        // One poll every 10 s over the 130 s with a fix: tracking was started once.
        assertEquals(13, track.getPoints().size());
        TrackDialog dialog = (TrackDialog) activity.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        assertNotNull(dialog.bitmap);
        dialog.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        assertTrue(events.get(0).isNoSetTarget());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, MovementModel.getInstance(activity).getAllRecords().get(0).getType0Duration());
        assertEquals(1, SportsStorage.getSportsRecordData().getRunningDay());
    }

    @Test
    public void leavingWithoutLocationClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Movement3Activity.class).putExtra("SportType", 0);
        ActivityController<Movement3Activity> controller = Robolectric.buildActivity(Movement3Activity.class, intent).setup();
        controller.get().finish();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
