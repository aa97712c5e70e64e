package com.test.rommatch.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.daltezo.ahead.PermissionCallback;
import com.daltezo.ahead.PermissionManager;
import com.daltezo.ahead.PermissionRequestHandler;
import com.daltezo.ahead.PreferenceStore;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    @Test
    @SuppressWarnings("unchecked")
    public void guideListsThePermissionsWithTheirStateAndOpensTheSettingsPageOfAClosedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);

        PermissionUtil.launch(activity, "permissiontask", "frompermissiontask");
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionListActivity.class.getName(), guide.getComponent().getClassName());
        ArrayList<AutoPermission> listed = (ArrayList<AutoPermission>) guide.getSerializableExtra("permissions");
        assertEquals(1, listed.size());
        assertEquals(1, listed.get(0).getCode());
        assertEquals("permissiontask", PermissionUtil.getContent());

        final int[] progress = {-1};
        PermissionManager.getInstance().init(activity, listed).requestPermission(null, p -> progress[0] = p);
        assertEquals(0, progress[0]);
        assertFalse(listed.get(0).isOpened());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());

        ShadowSettings.setCanDrawOverlays(true);
        PermissionManager.getInstance().requestPermission(null, p -> progress[0] = p);
        assertEquals(100, progress[0]);
        assertTrue(listed.get(0).isOpened());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(PermissionUtil.isAllGranted());
    }

    @Test
    public void onMiuiTheListedAndTheCheckedCodesAgreeAndAutoStartIsTheSavedAnswer() {
        PermissionUtil.getPermissionList(); // the class-load list is built under the default maker
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        List<Integer> codes = new ArrayList<>();
        for (AutoPermission permission : PermissionUtil.buildPermissionList()) {
            codes.add(permission.getCode());
        }
        Map<Integer, Boolean> states = PermissionUtil.checkPermissions(RuntimeEnvironment.getApplication());
        assertEquals(codes, new ArrayList<>(new TreeSet<>(states.keySet())));
        assertEquals(4, codes.size());
        assertFalse(states.get(3));

        PreferenceStore.getInstance().putBoolean("cm_permission_auto_start", true);
        assertTrue(PermissionUtil.checkPermissions(RuntimeEnvironment.getApplication()).get(3));
    }

    @Test
    public void proxyActivityAsksAndHandsTheResultToItsCallback() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        final boolean[] forGood = {false};
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean isAllGranted) {
                granted.addAll(permissions);
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                denied.addAll(permissions);
                forGood[0] = isAlwaysDenied;
            }
        };
        List<String> camera = Collections.singletonList(Manifest.permission.CAMERA);

        answer(ask(host, camera, callback), PackageManager.PERMISSION_DENIED);
        assertEquals(camera, denied);
        assertTrue(forGood[0]);
        assertTrue(granted.isEmpty());

        Activity proxy = ask(host, camera, callback);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(proxy, PackageManager.PERMISSION_GRANTED);
        assertEquals(camera, granted);
        assertTrue(proxy.isFinishing());
    }

    private static Activity ask(Activity host, List<String> permissions, PermissionCallback callback) {
        new PermissionRequestHandler(null).requestPermissions(host, permissions, callback);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity proxy = Robolectric.buildActivity(PermissionUtil.PermissionActivity.class, intent).setup().get();
        assertArrayEquals(permissions.toArray(), shadowOf(proxy).getLastRequestedPermission().requestedPermissions);
        return proxy;
    }

    private static void answer(Activity proxy, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(proxy).getLastRequestedPermission();
        proxy.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }
}
