package com.daltezo.ahead;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.money.common.util.SceneStatistics;

/**
 * The request to show a cached ad: the screen that shows it (InterstitialAdActivity) and the
 * ad's cache key, unit, scene and statistics. launch starts the screen; build gives the extras
 * alone, for a view that shows the ad inline.
 */
public class AdLaunchBuilder {
    public static final String EXTRA_AD_KEY = "ad_key";
    public static final String EXTRA_AD_TYPE = "ad_type";
    public static final String EXTRA_AD_UNIT_ID = "ad_unit_id";
    public static final String EXTRA_SCENE_KEY = "scene_key";
    public static final String EXTRA_STATISTIC_BUILDER = "ad_statistic_builder";

    private final Activity activity;
    private final Intent intent;

    public AdLaunchBuilder(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.intent = new Intent(activity, screen);
    }

    public static Intent build(String adKey, Object adObject) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_AD_KEY, adKey);
        intent.putExtra(EXTRA_AD_TYPE, AdLoaderManager.getAdType(adObject));
        return intent;
    }

    public AdLaunchBuilder setAdKey(String adKey) {
        intent.putExtra(EXTRA_AD_KEY, adKey);
        return this;
    }

    public AdLaunchBuilder setAdUnitId(String adUnitId) {
        intent.putExtra(EXTRA_AD_UNIT_ID, adUnitId);
        return this;
    }

    public AdLaunchBuilder setSceneKey(String sceneKey) {
        intent.putExtra(EXTRA_SCENE_KEY, sceneKey);
        return this;
    }

    public AdLaunchBuilder setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
        intent.putExtra(EXTRA_STATISTIC_BUILDER, new Gson().toJson(builder));
        return this;
    }

    public AdLaunchBuilder setAdObject(Object adObject) {
        intent.putExtra(EXTRA_AD_TYPE, AdLoaderManager.getAdType(adObject));
        return this;
    }

    public void launch() {
        activity.startActivity(intent);
    }
}
