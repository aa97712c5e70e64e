package com.daltezo.ahead;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/** Whether the step counter may read the step sensor (activity recognition, asked for from Android 10 on). */
public class PermissionChecker {

    public static boolean hasStepPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppInfo.getContext(), "android.permission.ACTIVITY_RECOGNITION")
                == PackageManager.PERMISSION_GRANTED;
    }
}
