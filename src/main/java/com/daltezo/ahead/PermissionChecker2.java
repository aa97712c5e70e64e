package com.daltezo.ahead;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** Runtime-permission checks of the splash. */
public class PermissionChecker2 {

    /** Whether the storage permission the splash asks for is granted. */
    public static boolean isPermissionGranted(Activity activity) {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity);
    }

    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
