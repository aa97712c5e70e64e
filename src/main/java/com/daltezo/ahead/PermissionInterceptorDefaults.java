package com.daltezo.ahead;

import android.app.Activity;
import android.content.Intent;

import com.test.rommatch.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The usual steps of a PermissionInterceptor. The request goes through the proxy screen
 * PermissionUtil.PermissionActivity, whose result comes back to the interceptor: all granted, or
 * the permissions still denied and whether any of them is denied for good.
 */
public class PermissionInterceptorDefaults {

    public static void $default$requestPermissions(final PermissionInterceptor interceptor, final Activity activity,
                                                   final List<String> list, final PermissionCallback callback) {
        PermissionUtil.callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                interceptor.onGranted(activity, list, list, true, callback);
            }

            @Override
            public void onDenied() {
                List<String> denied = new ArrayList<>();
                boolean doNotAskAgain = false;
                for (String permission : list) {
                    if (!PermissionUtils2.isGranted(activity, permission)) {
                        denied.add(permission);
                        doNotAskAgain |= !PermissionUtils2.shouldShowRationale(activity, permission);
                    }
                }
                interceptor.onDenied(activity, list, denied, doNotAskAgain, callback);
            }
        };
        Intent intent = new Intent(activity, PermissionUtil.PermissionActivity.class);
        intent.putExtra("permissions", list.toArray(new String[0]));
        activity.startActivity(intent);
    }

    public static void onGranted(PermissionInterceptor interceptor, Activity activity, List<String> permissions,
                                 List<String> allPermissions, boolean quick, PermissionCallback callback) {
        callback.onGranted(permissions, quick);
    }

    public static void onDenied(PermissionInterceptor interceptor, Activity activity, List<String> permissions,
                                List<String> deniedPermissions, boolean doNotAskAgain, PermissionCallback callback) {
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }
}
