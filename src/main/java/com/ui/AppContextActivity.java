package com.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.daltezo.ahead.AppInfo;

import java.lang.ref.WeakReference;

/**
 * The activity on top of the app, for ads that are created without one. It follows the app's
 * activities from its first use on.
 */
public final class AppContextActivity {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static boolean tracking;

    private AppContextActivity() {
    }

    public static synchronized Activity getTopActivity() {
        if (!tracking) {
            Context context = AppInfo.getContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Tracker());
                tracking = true;
            }
        }
        return top.get();
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (top.get() == activity) {
                top = new WeakReference<>(null);
            }
        }
    }
}
