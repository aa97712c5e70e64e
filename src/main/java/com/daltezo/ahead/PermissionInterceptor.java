package com.daltezo.ahead;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a runtime permission request; PermissionInterceptorDefaults holds the usual ones.
 */
public interface PermissionInterceptor {

    void requestPermissions(Activity activity, List<String> list, PermissionCallback callback);

    void onGranted(Activity activity, List<String> permissions, List<String> allPermissions, boolean quick, PermissionCallback callback);

    void onDenied(Activity activity, List<String> permissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionCallback callback);
}
