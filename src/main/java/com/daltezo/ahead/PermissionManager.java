/*
 * Keeps app identity and a table of AutoPermission entries in static fields, plus a context and
 * PermissionConfig on a lazily created shared instance. init must run first: it records the
 * context, app label and package name and rebuilds permissionMap keyed by each entry's code, in
 * list order. The stored context and packageName are then used by requestPermission, which starts
 * a PermissionTask, and by getAppSettingsIntent, while getSettingsIntent looks up a config item by
 * type.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PermissionManager {

    public Context context;
    public static String appName = "";
    public static String packageName = "";
    /**
     * Keyed by AutoPermission code; the LinkedHashMap keeps insertion order, and a later entry
     * with the same code replaces the earlier value while keeping its first position.
     */
    public static final HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    public static ArrayList<AutoPermission> permissions;
    public PermissionConfig config;
    public static PermissionManager instance;

    public static String getAppName() {
        return appName;
    }


    public static String getPackageName() {
        return packageName;
    }

    public static synchronized void setDebug(boolean isDebug) {
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards; it has no context
     * until init is called.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces rather than merges: the map is cleared before the new list is added, permissions
     * refers to the same list passed in, and p must be non-null.
     */
    public PermissionManager init(Context context, ArrayList<AutoPermission> p) {
        this.context = context;
        appName = getAppLabel(this.context);
        packageName = context.getPackageName();
        permissionMap.clear();
        permissions = p;
        for (int i = 0; i < p.size(); i++) {
            permissionMap.put(p.get(i).getCode(), p.get(i));
        }
        return this;
    }

    /**
     * Reads the label string resource named in the package's application info; if the lookup
     * throws, for example when labelRes is 0, the exception is printed and an empty string is
     * returned.
     */
    public final String getAppLabel(Context context) {
        String name = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            name = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public void requestPermission(ViewController l, ListenerBinder.Listener listener) {
        // The listener is attached before start is called with the stored context, so init must
        // have set that context first.
        PermissionTask frameworkFragment = new PermissionTask(40, 0);
        frameworkFragment.setListener(listener);
        frameworkFragment.start(context, l);
    }



    public void setConfig(PermissionConfig config) {
        this.config = config;
    }

    /**
     * Returns the intent of the first config item whose type matches; null when no config was set,
     * it has no items, or nothing matches.
     */
    public Intent getSettingsIntent(int type) {
        if (config != null && config.getItems() != null) {
            for (PermissionItem s : config.getItems()) {
                if (s.getType() == type) {
                    return s.getIntentProvider().getIntent();
                }
            }
        }
        return null;
    }


    public Intent getAppSettingsIntent() {
        Intent localIntent = new Intent();
        // Level 9 and above opens app details with a package URI built from packageName, level 8
        // and below names the settings component and passes the package as an extra; both use the
        // packageName set by init, which is empty before that.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", packageName, null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", packageName);
        }
        return localIntent;
    }
}
