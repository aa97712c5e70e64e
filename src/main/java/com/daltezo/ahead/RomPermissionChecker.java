package com.daltezo.ahead;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

/**
 * The ROM families whose float-window switch OverlayPermissionHelper checks its own way.
 */
public class RomPermissionChecker {

    /** EMUI keeps the switch in its phone manager. */
    public static boolean isManagerRom() {
        return RomChecker.isMaker("HUAWEI", "HONOR");
    }

    /** 360 OS keeps it in its security app. */
    public static boolean isLegacyManagerRom() {
        return RomChecker.isMaker("360", "QIKU");
    }

    /** MIUI records the switch as app op 24. */
    public static boolean isOpsRom() {
        return RomChecker.isMaker("Xiaomi", "Redmi");
    }

    /** Flyme records it as app op 24 too. */
    public static boolean isAltOpsRom() {
        return RomChecker.isMaker("Meizu");
    }

    /** ColorOS records it as app op 24 too. */
    public static boolean isExtraOpsRom() {
        return RomChecker.isMaker("OPPO", "realme", "OnePlus");
    }

    /** Smartisan moved the switch to app op 24 with Android N; before that only a denial is recorded. */
    public static boolean isVersionSensitiveRom() {
        return RomChecker.isMaker("smartisan");
    }

    /** Samsung shows overlays until the user turns them off. */
    public static boolean isDefaultCheckedRom() {
        return RomChecker.isMaker("samsung");
    }

    /** LeEco's switch cannot be read: the user's answer is saved instead. */
    public static boolean usesSavedPermission() {
        return RomChecker.isMaker("LeMobile", "Letv");
    }

    /** The managers hold a switch from KitKat on, where app ops came in. */
    public static boolean needsManagerCheck(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean checkOpsPermission(Context context) {
        return OverlayPermissionHelper.checkAppOp(context, 24);
    }

    public static boolean isOverlayDenied(Context context) {
        return AppOpsHelper.getOverlayMode(context) == AppOpsManager.MODE_IGNORED;
    }
}
