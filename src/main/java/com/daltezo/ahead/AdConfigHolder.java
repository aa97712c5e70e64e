package com.daltezo.ahead;

import android.content.Context;

import org.json.JSONObject;

/**
 * The GDT settings: the config address given at start-up and the GDT app id, from the "sdk"
 * section of the local ad defaults.
 */
public class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();

    private String configUrl;

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configUrl) {
        this.configUrl = configUrl;
    }

    public String getAppId() {
        JSONObject defaults = AdManager.getInstance().readDefaults();
        JSONObject sdk = defaults == null ? null : defaults.optJSONObject("sdk");
        return sdk == null ? null : sdk.optString("gdt_app_id", null);
    }
}
