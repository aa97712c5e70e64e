/*
 * Runs startup wiring in a fixed order. It keeps the icon in a static field, initializes the event
 * reporter and hands the activity tracker a fixed set of ids. It then builds and starts the SDK
 * with the app key and channel data, and applies the stored user uuid if there is one. Ad cache
 * preloading is queued off the UI thread with a 1500 ms delay.
 */
package com.daltezo.ahead;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.money.common.utils.thread.ThreadPool;

public class AppInitializer3 {
    /**
     * Static and overwritten by every initialize call, so it holds the icon from the most recent
     * call.
     */
    public static Drawable icon;
    public static boolean enabled = true;

    public static void initialize(final Application app, String appKey, Drawable icon, int themeId) {
        AppInitializer3.icon = icon;
        app.getPackageName();
        EventReporter.getInstance().init(AppInfo.getContext(), app.getPackageName(), "your_app_id", AppUtils.getSecurityKey(app), SdkLauncher.AppsflyerConfig.get(), true);
        ActivityTracker.getInstance().setIds(new int[]{
                199, 192, 120, 125, 127, 139, 142, 145, 147, 149, 181
        });
        SdkConfig.Builder builder = new SdkConfig.Builder();
        builder.setDebug(true);
        // The SDK is built with user id "-1"; after init, the stored uuid replaces it when
        // present.
        builder.setUserId("-1");
        builder.setChannel(com.daltezo.ahead.ChannelUtils.getChannel());
        builder.setSubChannel(com.daltezo.ahead.ChannelUtils.getChannelPrefix());
        builder.setAppKey(appKey);
        SdkConfig sdkConfig = builder.build();
        SdkLauncher.init(app, sdkConfig);
        String agreeSign = ShownFlags.getGlobal().getString("AGREEPRIVACYANDAGREEMENT");
        TextUtils.isEmpty(agreeSign);
        // Missing user info gives a null uid, which TextUtils.isEmpty treats as empty, so the id
        // is then left as it was.
        String uid = UserManager.getInstance().getUserInfo() == null ? null : UserManager.getInstance().getUserInfo().getUserUuid();
        if (!TextUtils.isEmpty(uid)) {
            SdkLauncher.getInstance().setUserId(uid);
        }
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                AdCacheManager.getInstance().preload();
            }
        }, 1500);
    }
}
