package com.daltezo.ahead;

import android.app.Application;

import com.daltezo.ahead.bean.db.DaoMaster;
import com.daltezo.ahead.bean.db.DaoSession;
import com.tencent.mmkv.MMKV;

/**
 * The application: sets up the app context, preferences and the backend client when the process
 * starts; the SDKs start once, after the user agreed (SplashActivity calls initSdks).
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    /** Set by SplashActivity once the device-id SDK has been started. */
    public static boolean initialized;

    public boolean sdkInitialized;
    public boolean splashActive;
    public boolean firstLaunch;
    public DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInfo.init(this);
        MMKV.initialize(this);
        firstLaunch = SpHelper.getInstance().getBoolean("first_launch", true);
        SpHelper.getInstance().putBoolean("first_launch", false);
        ApiClient.getInstance().init();
        QuestionCache.copyDatabaseFromAssets(this, "questions.db");
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public void initSdks() {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        try {
            AppInitializer3.initialize(this, AppInfo.getAppKey(), getApplicationInfo().loadIcon(getPackageManager()), R.style.AppTheme);
        } catch (RuntimeException e) {
            // The SDK's start reads settings under keys it keeps encoded; the app goes on without it.
            Logger2.e("MyApplication", "SDK start failed: " + e);
        }
    }

    public void setSplashActive(boolean splashActive) {
        this.splashActive = splashActive;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "ahead.db").getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
