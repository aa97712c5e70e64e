package com.daltezo.ahead;

import android.app.Activity;

import com.hjq.permissions.PermissionFragment$Vx;

import java.util.List;

public class PermissionRequestHandler implements PermissionInterceptor {
    public PermissionRequestHandler(PermissionFragment$Vx fragment) {

    }

    @Override
    public void requestPermissions(Activity activity, List<String> list, PermissionCallback callback) {
        PermissionInterceptorDefaults.$default$requestPermissions(this, activity, list, callback);
    }
    @Override
    public void onGranted(Activity activity, List<String> permissions, List<String> allPermissions, boolean quick, PermissionCallback callback) {
        PermissionInterceptorDefaults.onGranted(this, activity, permissions, allPermissions, quick, callback);
    }

    @Override
    public void onDenied(Activity activity, List<String> permissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionCallback callback) {
        PermissionInterceptorDefaults.onDenied(this, activity, permissions, deniedPermissions, doNotAskAgain, callback);
    }

}
