package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from an activity: permissions already granted are reported at
 * once, the others are requested through PermissionRequestHandler.
 */
public class PermissionRequester2 {

    public final Activity activity;
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequester2(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester2 with(Activity activity) {
        return new PermissionRequester2(activity);
    }

    public PermissionRequester2 addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public PermissionRequester2 addPermissions(String[] permissions) {
        for (String permission : permissions) {
            addPermission(permission);
        }
        return this;
    }

    public void request(PermissionCallback callback) {
        for (String permission : permissions) {
            if (!PermissionUtils2.isGranted(activity, permission)) {
                new PermissionRequestHandler(null).requestPermissions(activity, permissions, callback);
                return;
            }
        }
        callback.onGranted(permissions, true);
    }

    /** Opens the app's settings page, where denied permissions can be turned on. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
