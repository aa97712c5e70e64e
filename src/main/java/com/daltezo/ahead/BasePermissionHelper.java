package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;

/**
 * Checks for the runtime permissions every release has; the helpers for newer releases take over
 * the permissions those added.
 */
public class BasePermissionHelper {

    public boolean checkPermission(Context context, String permission) {
        return PermissionUtils2.isGranted(context, permission);
    }

    /** Denied for good: not granted, and the system no longer asks for a rationale. */
    public boolean isPermissionDenied(Activity activity, String permission) {
        return !PermissionUtils2.isGranted(activity, permission)
                && !PermissionUtils2.shouldShowRationale(activity, permission);
    }
}
