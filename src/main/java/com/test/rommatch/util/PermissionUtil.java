/*
 * Builds, once at class load, the list of special permissions (codes 1, 3, 32 and 100) this device
 * should grant, picked by RomChecker results, together with a concatenated name string and a table
 * of runtime permission groups. launch stores a title and content in static fields and opens
 * PermissionListActivity with that shared list. checkPermissions asks each code's current state
 * and returns a code-to-boolean map, which isAllGranted scans. The nested PermissionActivity
 * requests the runtime permissions passed in its intent and reports the combined outcome through
 * the static callback, which callers must assign beforehand or no result is delivered.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.daltezo.ahead.OverlayPermissionHelper;
import com.daltezo.ahead.PermissionManager;
import com.daltezo.ahead.RomChecker;
import com.daltezo.ahead.PermissionStatus;
import com.daltezo.ahead.PreferenceStore;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查悬浮窗权限
 * 检测自启动
 * 申请权限，并且申请之后，进行监听
 */
public class PermissionUtil {


    /**
     * title and content stay null until launch assigns them, and the getters return whatever the
     * latest launch stored.
     */
    public static String title;
    public static String content;
    /**
     * There is no setter here; callers assign this field directly, and while it is null
     * PermissionActivity finishes without reporting anything.
     */
    public static PermissionCallback callback;
    /**
     * The initial empty list is replaced in the static block, so readers always see the result of
     * buildPermissionList.
     */
    public static ArrayList<AutoPermission> permissionList = new ArrayList<AutoPermission>();
    public static String permissionNames;

    /**
     * Maps a permission-group name to its member permission strings; nothing in this class reads
     * it after filling it.
     */
    public static Map<String, List<String>> permissionGroups = new HashMap<>();

    static {
        // Built once per process, so RomChecker results are captured at class load; calling
        // buildPermissionList again returns a fresh list but does not replace this field.
        permissionList = buildPermissionList();

        //权限名称的组合
        StringBuilder sb = new StringBuilder();
        // Names are appended in list order with no separator; on a device where only codes 1 and 3
        // apply the result is "floatWindowPermissionselfStartPermission". A code without a case
        // adds nothing.
        for (AutoPermission permission : permissionList) {
            switch (permission.getCode()) {
                case 1:
                    sb.append("floatWindowPermission");
                    break;
                case 3:
                    sb.append("selfStartPermission");
                    break;
                case 32:
                    sb.append("lockScreenShowPermission");
                    break;
                case 100:
                    sb.append("backgroundPopupPermission");
                    break;
            }
        }
        permissionNames = sb.toString();

        //android.permission-group.STORAGE 存储
        List<String> storage = new ArrayList<>();
        storage.add("android.permission.READ_EXTERNAL_STORAGE");
        storage.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionGroups.put("android.permission-group.STORAGE", storage);

        //android.permission-group.PHONE 电话
        List<String> phone = new ArrayList<>();
        phone.add("android.permission.READ_CALL_LOG");
        phone.add("android.permission.WRITE_CALL_LOG");
        phone.add("android.permission.READ_PHONE_STATE");
        phone.add("android.permission.CALL_PHONE");
        phone.add("android.permission.PROCESS_OUTGOING_CALLS");
        // API 26 is Android 8.0, the level that introduced these two phone permissions, so older
        // devices get only the first five.
        if (Build.VERSION.SDK_INT >= 26) {
            phone.add("android.permission.READ_PHONE_NUMBERS");
            phone.add("android.permission.ANSWER_PHONE_CALLS");
        }
        permissionGroups.put("android.permission-group.PHONE", phone);

        //android.permission-group.CONTACTS 通讯录
        List<String> contacts = new ArrayList<>();
        contacts.add("android.permission.GET_ACCOUNTS");
        contacts.add("android.permission.READ_CONTACTS");
        contacts.add("android.permission.WRITE_CONTACTS");
        permissionGroups.put("android.permission-group.CONTACTS", contacts);
    }

    /**
     * Code 1 is always first; 3 follows when any of five RomChecker checks passes; 32 and 100
     * follow together. The conditions must stay identical to checkPermissions so the codes shown
     * match the codes checked.
     */
    public static ArrayList<AutoPermission> buildPermissionList() {
        ArrayList<AutoPermission> permissionList = new ArrayList<AutoPermission>();

        //悬浮窗权限
        AutoPermission floatWindowPermission = new AutoPermission(1);
        floatWindowPermission.setName("(悬浮窗) 红包领取提示");
        floatWindowPermission.setFlag(R.mipmap.ic_permission_list_float);
        permissionList.add(floatWindowPermission);

        // This five-way condition is repeated in checkPermissions; changing one without the other
        // makes the list and the status map disagree.
        if (RomChecker.isFullPermissionRom() || RomChecker.isExtendedPermissionRom() || RomChecker.isAutoStartRom() || RomChecker.isLaunchManagedRom() || RomChecker.isStartupControlledRom()) {
            //自启动权限
            AutoPermission launchPermission = new AutoPermission(3);
            launchPermission.setName("(自启动) 精确获取步数");
            launchPermission.setFlag(R.mipmap.ic_permission_list_launch);
            permissionList.add(launchPermission);
        }


        // These two checks are a subset of the condition above, so any list holding codes 32 and
        // 100 also holds code 3.
        if (RomChecker.isFullPermissionRom() || RomChecker.isExtendedPermissionRom()) {
            //--锁屏显示权限
            AutoPermission lockscreenPermission = new AutoPermission(32);
            lockscreenPermission.setName("(锁屏显示) 丰厚福利不错过");
            lockscreenPermission.setFlag(R.mipmap.ic_lockscreen);
            permissionList.add(lockscreenPermission);

            //--后台弹出权限 (跳转权限)
            AutoPermission backgroundPermission = new AutoPermission(100);
            backgroundPermission.setName("(后台弹出) 后台自动抢红包");
            backgroundPermission.setFlag(R.mipmap.ic_permission_list_background_jump);
            permissionList.add(backgroundPermission);
        }

        return permissionList;
    }


    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static ArrayList<AutoPermission> getPermissionList() {
        return permissionList;
    }

    public static PermissionCallback getCallback() {
        return callback;
    }

    public static String getTitle() {
        return title;
    }

    public static String getPermissionNames() {
        return permissionNames;
    }

    public static String getContent() {
        return content;
    }

    /**
     * 是否全部有权
     */
    public static boolean isAllGranted() {
        // Uses the application context from Utils; the map always holds code 1, so it is never
        // empty, and codes not checked on this ROM never block a true result.
        Map<Integer, Boolean> permissions = checkPermissions(Utils.getApp());
        for (Map.Entry<Integer, Boolean> entry : permissions.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开申请权限的页面，里面需要启动以开始申请权限
     */
    public static void launch(Activity activity, String content, String title) {
        // Stored statically so PermissionListActivity can read them through the getters; a second
        // launch overwrites the first.
        PermissionUtil.content = content;
        PermissionUtil.title = title;
        // Passes the shared static list itself, so the screen sees the class-load snapshot.
        PermissionListActivity.start(activity, permissionList, false);
    }


    /**
     * 检测悬浮窗，自启动，锁屏显示，后台弹出页面
     */
    public static Map<Integer, Boolean> checkPermissions(Context context) {
        // Keys are the same codes used in buildPermissionList, and a code is present only when its
        // ROM condition holds.
        Map<Integer, Boolean> permissions = new HashMap<>();
        //悬浮窗
        boolean isFloatAble = OverlayPermissionHelper.isOverlayPermitted(context);
        permissions.put(1, isFloatAble);

        //自启动
        if (RomChecker.isFullPermissionRom() || RomChecker.isExtendedPermissionRom() || RomChecker.isAutoStartRom() || RomChecker.isLaunchManagedRom() || RomChecker.isStartupControlledRom()) {
            boolean isLaunchAble = PermissionStatus.hasAutoStartPermission();
            permissions.put(3, isLaunchAble);
        }
        if (RomChecker.isFullPermissionRom() || RomChecker.isExtendedPermissionRom()) {

            PreferenceStore.getInstance(context).load(context);
            //锁屏
            boolean isLockscreenAble = PermissionStatus.hasLockScreenPermission(context);
            permissions.put(32, isLockscreenAble);

            //后台弹出
            boolean isBackgroundable = PermissionStatus.hasBackgroundPopupPermission(context);
            permissions.put(100, isBackgroundable);
        }
        return permissions;
    }


    /**
     * 打开设置页面
     */
    public static void openSettings(final Context context) {
        // Hands the shared static list to PermissionManager, which receives the same codes shown
        // by launch.
        PermissionManager.getInstance().init(context, permissionList);
    }

    /**
     * Invisible helper screen: FLAG_NOT_TOUCHABLE keeps the window from taking touches while the
     * system permission dialog is shown, and the flags are added before super.onCreate so they
     * apply from the start.
     */
    public static class PermissionActivity extends AppCompatActivity {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onCreate(@Nullable Bundle savedInstanceState) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // Without an intent there is nothing to request, so it closes immediately and the
            // callback is never invoked.
            if (intent == null) {
                finish();
                return;
            }

            // The permission names come from the "permissions" string-array extra; request code 0
            // is not checked in the result handler.
            ActivityCompat.requestPermissions(this, intent.getStringArrayExtra("permissions"), 0);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            boolean allGranted = true;
            for (int grantResult : grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED; a denial is -1, so one denied entry in
                // ["STORAGE granted", "PHONE denied"] makes the outcome onDenied.
                if (grantResult != 0) {
                    allGranted = false;
                    break;
                }
            }

            if (PermissionUtil.getCallback() != null) {
                if (allGranted) {
                    PermissionUtil.getCallback().onGranted();
                } else {
                    PermissionUtil.getCallback().onDenied();
                }
            }

            // Finishes whether or not a callback was set, so each request closes the helper
            // screen.
            finish();
        }
    }
}
