package com.daltezo.ahead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The application context and the app's identity values, available once {@link #init} ran.
 */
public class AppInfo {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void init(Context context) {
        AppInfo.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** The app's label, sent as "appname" with the backend requests. */
    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppKey() {
        return context.getPackageName();
    }

    /** Name of the app's folder on external storage. */
    public static String getDirectoryName() {
        return context.getPackageName();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
