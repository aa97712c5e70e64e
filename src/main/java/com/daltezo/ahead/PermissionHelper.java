package com.daltezo.ahead;

import android.content.Context;

import com.test.rommatch.util.PermissionUtil;

import java.util.Map;

/** The ROM permission checks the walk tab's permission tasks log, read through the guide's own checks. */
public class PermissionHelper {

    public static Map<Integer, Boolean> checkAllPermissions(Context context) {
        return PermissionUtil.checkPermissions(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return PermissionUtil.isAllGranted();
    }

    public static boolean canShowLockView(Context context) {
        return PermissionStatus.hasLockScreenPermission(context);
    }

    /** The float-window app op (24). */
    public static boolean getAppOps(Context context) {
        return OverlayPermissionHelper.checkAppOp(context, 24);
    }

    public static boolean getVivoBgStartActivityPermissionStatus(Context context) {
        return PermissionStatus.isVivoAllowed(context, "start_bg_activity");
    }

    public static boolean getVivoApplistPermissionStatus(Context context) {
        return PermissionStatus.isVivoAllowed(context, "read_installed_apps");
    }
}
