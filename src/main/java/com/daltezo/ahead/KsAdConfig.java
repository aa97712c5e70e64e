package com.daltezo.ahead;

import android.text.TextUtils;

import org.json.JSONObject;

/** The Kuaishou settings: its app id, from the "sdk" section of the local ad defaults. */
public class KsAdConfig {
    private static final KsAdConfig INSTANCE = new KsAdConfig();

    public static KsAdConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        JSONObject defaults = AdManager.getInstance().readDefaults();
        JSONObject sdk = defaults == null ? null : defaults.optJSONObject("sdk");
        return sdk == null ? null : sdk.optString("kwad_app_id", null);
    }

    public boolean isEnabled() {
        return !TextUtils.isEmpty(getAppId());
    }
}
