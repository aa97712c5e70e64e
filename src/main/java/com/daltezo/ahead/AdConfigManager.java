package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The GroMore mediation gate: GroMore ads may load once the mediation app key is known, from
 * init at start-up or else from the "sdk" section of the local ad defaults.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private String adUnitId;
    private String appKey;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String adUnitId, String appKey) {
        this.adUnitId = adUnitId;
        this.appKey = appKey;
    }

    public boolean isEnabled() {
        if (TextUtils.isEmpty(appKey)) {
            JSONObject defaults = AdManager.getInstance().readDefaults();
            JSONObject sdk = defaults == null ? null : defaults.optJSONObject("sdk");
            appKey = sdk == null ? null : sdk.optString("gromore_app_key", null);
        }
        return !TextUtils.isEmpty(appKey);
    }
}
