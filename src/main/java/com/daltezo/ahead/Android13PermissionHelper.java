package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * Android 13权限帮助类封装
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class Android13PermissionHelper extends BasePermissionHelper {

    @Override
    public boolean checkPermission(Context context, String permission) {
        if (PermissionUtils2.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            return PermissionUtils2.isGranted(context, "android.permission.BODY_SENSORS") &&
                    PermissionUtils2.isGranted(context, "android.permission.BODY_SENSORS_BACKGROUND");
        } else if (PermissionUtils2.equalsPermission(permission, "android.permission.POST_NOTIFICATIONS") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
            return PermissionUtils2.isGranted(context, permission);
        }
        return super.checkPermission(context, permission);
    }

    @Override
    public boolean isPermissionDenied(Activity activity, String permission) {
        if (PermissionUtils2.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            if (!PermissionUtils2.isGranted(activity, "android.permission.BODY_SENSORS")) {
                return !PermissionUtils2.shouldShowRationale(activity, "android.permission.BODY_SENSORS");
            }
            return !PermissionUtils2.isGranted(activity, permission)
                    && !PermissionUtils2.shouldShowRationale(activity, permission);
        } else if (PermissionUtils2.equalsPermission(permission, "android.permission.POST_NOTIFICATIONS") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO") ||
                PermissionUtils2.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
            return !PermissionUtils2.isGranted(activity, permission)
                    && !PermissionUtils2.shouldShowRationale(activity, permission);
        }
        return super.isPermissionDenied(activity, permission);
    }

}
