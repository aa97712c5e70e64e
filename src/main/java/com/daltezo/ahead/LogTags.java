package com.daltezo.ahead;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.money.sdk.UmengUtils;

import java.util.HashMap;
import java.util.Map;

public class LogTags {
    public static String TAG = "UmengStatistics";
    public static boolean debugEnabled = DebugConfig.isDebug();
    public static long installTime = 0;

    public static boolean isDebug() {
        return debugEnabled;
    }
    public static boolean isInstalledWithinOneDay() {
        return System.currentTimeMillis() - installTime < 24 * 60 * 60 * 1000;
    }
    public static class LifecycleBroadcaster extends BroadcastReceiver {
        /**
         * 从非主进程发送生命周期Broadcast给主进程
         *
         * @param activity       Activity
         * @param activityStatus Activity状态码
         */
        public static void sendLifecycleBroadcast(Activity activity, int activityStatus) {
            Intent intent = new Intent("com.money.statistics.MainProcessLifeCycleRecever");
            intent.putExtra("INTENT_KEY_PKG", activity.getPackageName());
            intent.putExtra("INTENT_KEY_COM_NAME", activity.getComponentName());
            intent.putExtra("INTENT_KEY_ACTIVITY_INTENT", activity.getIntent());
            intent.putExtra("INTENT_KEY_ACTIVITY_STATUS", activityStatus);
            activity.sendBroadcast(intent);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
    static {
        // 创建Activity生命周期回调（此处未注册）
        new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (UmengUtils.isMainProcess(activity)) {
                    if (isDebug()) {
                        Logger2.debug(TAG, "onActivityCreated：" + activity.getComponentName());
                    }
                    ActivityStatistics.getInstance().onActivityCreated(activity);
                } else {
                    LifecycleBroadcaster.sendLifecycleBroadcast(activity, 3);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (UmengUtils.isMainProcess(activity)) {
                    if (isDebug()) {
                        Logger2.debug(TAG, "onActivityDestroyed：" + activity.getComponentName());
                    }
                    ActivityStatistics.getInstance().onActivityDestroyed(activity);
                } else {
                    LifecycleBroadcaster.sendLifecycleBroadcast(activity, 6);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Intent intent = activity.getIntent();
                if (intent != null && intent.getBooleanExtra("INTENT_KEY_IGNORE_STATISTICS", false)) {
                    if (isDebug()) {
                        Logger2.debug(TAG, "忽略该Activity基础统计，" + " onActivityPaused：" + activity.getComponentName());
                    }
                } else {
                    if (UmengUtils.isMainProcess(activity)) {
                        if (isDebug()) {
                            Logger2.debug(TAG, "onActivityPaused：" + activity.getComponentName());
                        }
                        ActivityStatistics.getInstance().onActivityPaused(activity);
                    } else {
                        LifecycleBroadcaster.sendLifecycleBroadcast(activity, 2);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Intent intent = activity.getIntent();
                if (intent != null && intent.getBooleanExtra("INTENT_KEY_IGNORE_STATISTICS", false)) {
                    if (isDebug()) {
                        Logger2.debug(TAG, "忽略该Activity基础统计，" + " onActivityResumed：" + activity.getComponentName());
                    }
                } else {
                    if (UmengUtils.isMainProcess(activity)) {
                        if (isDebug()) {
                            Logger2.debug(TAG, "onActivityResumed：" + activity.getComponentName());
                        }
                        ActivityStatistics.getInstance().onActivityResumed(activity);
                    } else {
                        LifecycleBroadcaster.sendLifecycleBroadcast(activity, 1);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (UmengUtils.isMainProcess(activity)) {
                    if (isDebug()) {
                        Logger2.debug(TAG, "onActivityStarted：" + activity.getComponentName());
                    }
                    ActivityStatistics.getInstance().onActivityStarted(activity);
                } else {
                    LifecycleBroadcaster.sendLifecycleBroadcast(activity, 4);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (UmengUtils.isMainProcess(activity)) {
                    if (isDebug()) {
                        Logger2.debug(TAG, "onActivityStopped：" + activity.getComponentName());
                    }
                    ActivityStatistics.getInstance().onActivityStopped(activity);
                } else {
                    LifecycleBroadcaster.sendLifecycleBroadcast(activity, 5);
                }
            }
        };
    }
    public static boolean isRecentlyInstalled() {
        return System.currentTimeMillis() - installTime <= 24 * 60 * 60 * 1000;
    }
    public static boolean isDebugMode() {
        return debugEnabled;
    }

    public static class EventUtils {

        public static String trimAndTruncate(String str, int maxLength) {
            try {
                if (!TextUtils.isEmpty(str)) {
                    str = str.trim();
                    if (str.length() >= maxLength) {
                        if (isDebug()) {
                            Logger2.warn(TAG, "Event string too long > " + maxLength + " :" + str);

                        }
                        str = str.substring(0, maxLength - 1);
                    }
                }
            } catch (Exception e) {
                if (isDebug()) {
                    e.printStackTrace();
                }
            }
            return str;
        }

        public static boolean isValidEventId(String eventId) {
            if (!TextUtils.isEmpty(eventId)) {
                try {
                    int l = eventId.trim().getBytes().length;
                    if (l <= 0 || l > 128) {
                        if (isDebug()) {
                            Logger2.warn(TAG, "Event id is empty or too long in tracking Event:" + eventId);
                        }
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else {
                if (isDebug()) {
                    Logger2.warn(TAG, "Event id is empty");
                }
                return false;
            }
        }


        public static String truncate(String string, int length) {
            return trimAndTruncate(string, length);
        }

        public static void logCustomEvent(Context context, String eventName){
            if (isDebug()) {
                Logger2.info(TAG, "statistics custom event:" + eventName);
            }
        }
        public static void logCustomEventWithParams(Context context, String eventName, Map<String, String> params){
            if (isDebug()) {
                Logger2.info(TAG, "statistics custom event:" + eventName + " " + (params != null ? params.toString() : "null"));
            }
        }

        public static void logCustomEventWithDuration(Context context, String eventName, Map<String, String> params, int duration){
            if (isDebug()) {
                Logger2.info(TAG, "statistics custom event:" +eventName + " " + (params != null ? params.toString() : "null") + " value:" + duration);
            }
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("duration",String.valueOf(duration));
        }

        public static class EventBuilder {
            public Context context;
            public String eventName;
            public Map<String, String> params = null;

            public EventBuilder(Context context, String eventName) {
                this.context = context;
                this.eventName = eventName;
            }
            public EventBuilder addParam(String key, String value) {
                if (params == null) {
                    params = new HashMap<>();
                }
                key = truncate(key, 128);
                value = truncate(value, 256);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    Logger2.warn(TAG, "Event string is empty");
                    return this;
                }
                params.put(key, value);
                return this;
            }
            public void send() {

                EventUtils.validateEventId(eventName);
                if (params == null) {
                    EventUtils.logCustomEvent(context, eventName);
                } else {
                    EventUtils.logCustomEventWithParams(context, eventName, params);
                }
            }
            public void sendWithDuration(int duration) {
                EventUtils.validateEventId(eventName);
                EventUtils.logCustomEventWithDuration(context, eventName, params, duration);
            }
        }
        public static boolean validateEventId(String eventId) {
            return isValidEventId(eventId);
        }
    }

}
