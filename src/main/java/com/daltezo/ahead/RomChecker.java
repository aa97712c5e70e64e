package com.daltezo.ahead;

import android.os.Build;

/**
 * The phone makers whose ROMs hold the permissions the guide lists, read from Build.MANUFACTURER
 * and Build.BRAND.
 */
public class RomChecker {

    public static boolean isMaker(String... makers) {
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    /** MIUI: float window, auto-start, lock-screen show and background popup are separate switches. */
    public static boolean isFullPermissionRom() {
        return isMaker("Xiaomi", "Redmi");
    }

    /** vivo: the same four switches in its phone manager. */
    public static boolean isExtendedPermissionRom() {
        return isMaker("vivo");
    }

    /** ColorOS: an auto-start switch. */
    public static boolean isAutoStartRom() {
        return isMaker("OPPO", "realme", "OnePlus");
    }

    /** EMUI and Magic UI: app launch management. */
    public static boolean isLaunchManagedRom() {
        return isMaker("HUAWEI", "HONOR");
    }

    /** Flyme: a startup control list. */
    public static boolean isStartupControlledRom() {
        return isMaker("Meizu");
    }

    /** Huawei keeps its auto-start switch in its system manager, which the guide opens itself. */
    public static boolean isAutoStartSupported() {
        return isMaker("HUAWEI");
    }
}
