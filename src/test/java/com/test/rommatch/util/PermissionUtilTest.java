package com.test.rommatch.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltezo.ahead.mvp.view.fragment.MakeMoneyPageFragmentTest.startWith;
import static com.daltezo.ahead.mvp.view.fragment.MakeMoneyPageFragmentTest.taskRow;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.ChannelUtils;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.PermissionCallback;
import com.daltezo.ahead.PermissionRequestHandler;
import com.daltezo.ahead.PreferenceStore;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.fragment.WalkPageFragment;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionGuideActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    /**
     * A Huawei phone with the app from its store (the yyb channel leaves task 26 out), auto-start
     * already on, from the reward app's entry: the walk tab's task 1001 opens the guide's hint for
     * its permission (the float window); task 26 opens the ROM permission guide with each
     * permission's state; the float window's row opens the phone's permission manager; once it is
     * on the guide closes and the backend pays the task, which the walk tab shows.
     */
    @Test
    public void theWalkTabsPermissionTasksOpenTheGuideWhoseSettingsTurnThePermissionsOnAndPay() throws Throwable {
        ShadowBuild.setManufacturer("HUAWEI");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.applicationInfo.metaData = new Bundle();
        installed.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        ChannelUtils.channel = null; // read again for this install
        ShadowSettings.setCanDrawOverlays(false);
        PreferenceStore.getInstance().putBoolean("cm_permission_auto_start", true);
        MainActivity activity = startWith(null, "wx-permission-task");
        StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
        WalkPageFragment walk = activity.walkPageFragment;

        assertTrue(Games.untilTimed(() -> taskRow(walk, "开启悬浮窗权限") != null));
        Games.tap(taskRow(walk, "开启悬浮窗权限"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
        PermissionGuideActivity hint = Robolectric.buildActivity(PermissionGuideActivity.class, started).setup().get();
        assertEquals("打开悬浮窗权限", ((TextView) hint.findViewById(R.id.permission_guide_text)).getText().toString());
        Games.tap(hint.findViewById(R.id.permission_guide_root));
        assertTrue(hint.isFinishing());

        Games.tap(taskRow(walk, "开启权限领金币"));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionListActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("permissiontask", PermissionUtil.getContent());
        ActivityController<PermissionListActivity> list = Robolectric.buildActivity(PermissionListActivity.class, guide).setup();
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.permission_list_fragment);
        assertEquals("(悬浮窗) 红包领取提示", ((TextView) rows.getChildAt(0).findViewById(R.id.permission_item_layout_title)).getText().toString());
        assertFalse(list.get().getPermissions().get(0).isOpened());
        Games.tap(rows.getChildAt(0));
        Intent settings = shadowOf(list.get()).getNextStartedActivity();
        // EMUI's permission manager, where its float-window switch is.
        assertEquals("com.huawei.systemmanager", settings.getComponent().getPackageName());

        ShadowSettings.setCanDrawOverlays(true);
        list.pause().resume();
        assertTrue(list.get().isFinishing());
        assertTrue(Games.untilTimed(() -> walk.stepExchangeDialog != null && walk.stepExchangeDialog.isShowing()));
        assertTrue(user.permissionRewarded);
        assertEquals(500, (int) user.lastAward.get(StepBackend.today() + "权限奖励"));
        assertEquals(String.valueOf(user.goldcoinNumber), walk.tvSignCount.getText().toString());
        // The store outlives the test's application.
        PreferenceStore.getInstance().putBoolean("cm_permission_auto_start", false);
        System.out.println("walk tab task 1001: hint " + ((TextView) hint.findViewById(R.id.permission_guide_text)).getText()
                + "; task 26: guide listed " + list.get().getPermissions().size() + " permission(s), float window turned on in EMUI's manager -> guide closed, +500 coins, walk tab shows " + walk.tvSignCount.getText());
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
