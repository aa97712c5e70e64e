package com.daltezo.ahead;

import org.json.JSONObject;

/**
 * The app's switches, from the "app" section of the local ad defaults (AdManager.CONFIG_ASSET):
 * review mode (ads are skipped and their reward given at once), VIP (no coin doubling) and a
 * block on scene ads.
 */
public class AppConfig {
    private static AppConfig current;

    public boolean reviewMode;
    public boolean vip;
    public boolean appBlocked;

    public static synchronized AppConfig current() {
        if (current == null) {
            AppConfig config = new AppConfig();
            JSONObject defaults = AdManager.getInstance().readDefaults();
            JSONObject app = defaults == null ? null : defaults.optJSONObject("app");
            if (app != null) {
                config.reviewMode = app.optBoolean("review_mode", false);
                config.vip = app.optBoolean("vip", false);
                config.appBlocked = app.optBoolean("app_blocked", false);
            }
            current = config;
        }
        return current;
    }

    public static boolean isReviewMode() {
        return current().reviewMode;
    }

    public static boolean isVip() {
        return current().vip;
    }

    public static boolean isAppBlocked() {
        return current().appBlocked;
    }
}
