/*
 * Walks the user through a list of AutoPermission items shown by a fragment's adapter. Opening a
 * permission launches a settings screen for an item whose state is not 1, remembers it as pending,
 * and soon after shows PermissionGuideActivity. On resume, a pending code-3 item triggers a
 * confirmation dialog. refreshStatus re-reads every item through AppOpsHelper, sets state 1 or 3,
 * runs the callback once none is denied, and refreshes the adapter. Dialog displays and clicks are
 * reported to EventTracker and PageTracker.
 */
package com.daltezo.ahead;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionUtil;

import java.util.ArrayList;

public class PermissionGuideHelper {
    public RecyclerView.Adapter adapter;

    public Fragment fragment;

    public Activity activity;

    public Runnable callback;

    public AutoPermission pendingPermission;

    public PermissionGuideHelper(RecyclerView.Adapter adapter, Fragment fragment, Runnable callback) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.callback = callback;
        // The activity is read once here, so the fragment must already be attached when the helper
        // is built.
        this.activity = fragment.getActivity();
    }

    /**
     * The positive button stores true under "cm_permission_auto_start" in PreferenceStore, gives
     * every code-3 item state 1 and refreshes the adapter. The negative button only dismisses.
     * Both report a click event carrying the entrance, the device manufacturer and the permission
     * names.
     */
    public final void showAutoStartDialog(final ArrayList<AutoPermission> permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("\u662f\u5426\u5f00\u542f\u4e86\u81ea\u542f\u52a8\u6743\u9650\uff1f");
        builder.setPositiveButton("\u5df2\u5f00\u542f", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                PreferenceStore.getInstance(activity).bindContext(activity);
                PreferenceStore.getInstance(activity).putBoolean("cm_permission_auto_start", true);
                for (AutoPermission powerPermission : permissions) {
                    if (powerPermission.getCode() == 3) {
                        // 自启动权限刷新
                        powerPermission.setState(1);
                        adapter.notifyDataSetChanged();
                    }
                }
                EventTracker.track("permissionCheckPopupClickYes"
                        , new String[]{
                                "permissionguideEntrance", PermissionUtil.getContent(),
                                "phoneBrand", Build.MANUFACTURER,
                                "permissionName", PermissionUtil.getPermissionNames()
                        });
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal resets PageTracker, closing the page recorded when the dialog
                // opened.
                PageTracker.reset();
            }
        });
        builder.setNegativeButton("\u672a\u5f00\u542f", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                EventTracker.track("permissionCheckPopupClickNo"
                        , new String[]{
                                "permissionguideEntrance", PermissionUtil.getContent(),
                                "phoneBrand", Build.MANUFACTURER,
                                "permissionName", PermissionUtil.getPermissionNames()
                        });
            }
        });
        builder.show();
        PageTracker.trackPage("permissionCheckPage");
        EventTracker.track("permissionCheckPopupShow"
                , new String[]{
                        "permissionguideEntrance", PermissionUtil.getContent(),
                        "phoneBrand", Build.MANUFACTURER,
                        "permissionName", PermissionUtil.getPermissionNames()
                });
    }


    /**
     * An empty list counts as all granted.
     */
    public boolean allPermissionsGranted(ArrayList<AutoPermission> powerPermissions) {
        for (AutoPermission state : powerPermissions) {
            if (!state.isOpened()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens a vendor permission screen by explicit component, passing this app's package name. If
     * that launch throws, for example because the component does not exist on the device, it falls
     * back to the app's general settings page.
     */
    public final void openHuaweiSettings() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            intent.putExtra("packageName", Utils.getApp().getPackageName());
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.startActivity(PermissionManager.getInstance().getAppSettingsIntent());
        }
    }

    public AutoPermission getPendingPermission() {
        return pendingPermission;
    }

    /**
     * Opens only the first item whose state is not 1 and returns true. It returns false when every
     * item is already 1 or the list is empty.
     */
    public boolean openFirstPending(ArrayList<AutoPermission> powerPermissions) {
        for (AutoPermission powerPermission : powerPermissions) {
            if (powerPermission.getState() != 1) {
                startPermissionSetting(powerPermission);
                return true;
            }
        }
        return false;
    }

    public void startPermissionSetting(final AutoPermission permission) {
        PermissionManager.setDebug(true);
        Log.i("PermissionListFragment", "startPermissionSetting");
        // Items with state 1 are left alone: nothing is opened, posted or marked pending.
        if (permission.getState() != 1) {
            pendingPermission = permission;
            // The permission-specific intent is used when one exists, and a throw while starting
            // it falls back to app settings. Without such an intent, the vendor screen is used
            // when RomChecker reports support; otherwise app settings opens directly.
            Intent intent = PermissionManager.getInstance().getSettingsIntent(permission.getCode());
            if (intent != null) {
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    fragment.startActivity(PermissionManager.getInstance().getAppSettingsIntent());
                }
            } else if (RomChecker.isAutoStartSupported()) { // 特殊处理华为自启动权限
                openHuaweiSettings();
            } else {
                fragment.startActivity(PermissionManager.getInstance().getAppSettingsIntent());
            }
            // The guide starts 300 ms after the settings launch, and its host activity is looked
            // up from the fragment at that moment, not at the call.
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PermissionGuideActivity.start(permission.getCode(), fragment.getActivity());
                }
            }, 300L);
        }
    }

    public void onResume(ArrayList<AutoPermission> powerPermissions) {
        // Clearing the pending item after the dialog stops it from reappearing on every later
        // resume. A pending item with another code stays set.
        if (pendingPermission != null && pendingPermission.getCode() == 3) {
            showAutoStartDialog(powerPermissions);
            pendingPermission = null;
        }
    }

    public void refreshStatus(ArrayList<AutoPermission> powerPermissions) {
        int denys = 0;
        for (AutoPermission powerPermission : powerPermissions) {
            // Only mode 3 is treated as granted. Example: items returning 3, 3 and 0 leave one
            // denial, so the third gets state 3 and the callback is skipped.
            int mode = AppOpsHelper.checkOp(activity, powerPermission.getCode(), 1);
            if (mode == 3) {
                powerPermission.setState(1);
            } else {
                denys += 1;
                powerPermission.setState(3);
            }
        }
        // The callback runs on every call that finds nothing denied, including an empty list, and
        // it runs before the adapter refresh.
        if (denys == 0) { // 如果全部权限均已开启，说明权限设置完毕
            callback.run();
        }
        adapter.notifyDataSetChanged();
    }
}
