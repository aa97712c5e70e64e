package com.daltezo.ahead;

/**
 * The splash strategy config (remote config 139): which permissions the splash may ask for, and
 * whether ads are off or restricted until the user agrees.
 */
public class RemoteConfig4 {

    public interface AdStrategy {
        boolean isPermissionEnabled();

        boolean isStorageEnabled();

        boolean isLocationEnabled();

        boolean isNotificationEnabled();

        boolean isPhoneNumberEnabled();

        boolean isImeiRequired();

        boolean isAdDisabled();

        boolean isAdRestricted();

        boolean shouldInitImei();
    }
}
