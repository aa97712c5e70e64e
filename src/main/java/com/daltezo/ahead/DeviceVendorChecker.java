package com.daltezo.ahead;

/**
 * Whether the phone comes from a maker the permission guide has entries for.
 */
public class DeviceVendorChecker {

    public static boolean isTargetVendor() {
        return RomChecker.isFullPermissionRom() || RomChecker.isExtendedPermissionRom() || RomChecker.isAutoStartRom()
                || RomChecker.isLaunchManagedRom() || RomChecker.isStartupControlledRom();
    }
}
