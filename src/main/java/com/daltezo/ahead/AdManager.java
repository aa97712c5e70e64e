package com.daltezo.ahead;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad config centre. Each config type (120 the in-app popups, 121 "keep playing", the reward
 * video types...) is parsed by its BaseConfig class from the app's local defaults, the asset
 * ad_config.json (placement name to that placement's settings), and kept once read. A placement
 * is found by its flag; scenes waiting for a config are told through their AdSceneListener.
 */
public class AdManager {
    public static final String CONFIG_ASSET = "ad_config.json";

    public interface AdSceneListener {
        int getSceneId();

        void onAdLoaded(String sceneKey, AdLoadResult.Holder holder);
    }

    public interface LifecycleListener {
        void onResume();
    }

    private static AdManager instance;

    private final CopyOnWriteArrayList<AdSceneListener> sceneListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, BaseConfig<?>> configs = new ConcurrentHashMap<>();
    private JSONObject defaults;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void registerSceneListener(AdSceneListener listener) {
        if (!sceneListeners.contains(listener)) {
            sceneListeners.add(listener);
        }
    }

    public void unregisterSceneListener(AdSceneListener listener) {
        sceneListeners.remove(listener);
    }

    public String buildAdKey(int type, long flag) {
        return type + "_" + flag;
    }

    /** The placement's settings, or null when the config has no such placement. */
    public AdLoadResult.Holder getConfig(int type, long flag, Class<? extends BaseConfig> configClass) {
        BaseConfig<?> config = loadConfig(type, configClass);
        return config == null ? null : config.getInfo(flag);
    }

    /**
     * The placement's settings when its config is read. Otherwise the config is read now and the
     * registered scenes of this type are told what it holds for the placement.
     */
    public AdLoadResult.Holder fetchConfig(int type, long flag, Class<? extends BaseConfig> configClass, AdSceneListener listener) {
        BaseConfig<?> config = configs.get(type);
        if (config != null) {
            return config.getInfo(flag);
        }
        config = loadConfig(type, configClass);
        AdLoadResult.Holder holder = config == null ? null : config.getInfo(flag);
        String key = buildAdKey(type, flag);
        for (AdSceneListener l : sceneListeners) {
            if (l.getSceneId() == type) {
                l.onAdLoaded(key, holder);
            }
        }
        return holder;
    }

    private BaseConfig<?> loadConfig(int type, Class<? extends BaseConfig> configClass) {
        BaseConfig<?> config = configs.get(type);
        if (config != null || configClass == null) {
            return config;
        }
        JSONObject json = readDefaults();
        if (json == null) {
            return null;
        }
        try {
            config = configClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
        config.parse(json);
        configs.put(type, config);
        return config;
    }

    /** The placement of the plain in-app ad that prepare and showAd serve: home_tab_in. */
    public static final long IN_APP_FLAG = 2147483648L;
    private RewardAdHelper inAppAd;

    private RewardAdHelper inAppAd(Activity activity) {
        if (inAppAd == null) {
            inAppAd = new RewardAdHelper(activity.getApplicationContext(), IN_APP_FLAG, "homeTabIn", "homeTabIn");
        }
        return inAppAd;
    }

    /** Starts loading the in-app ad so a later showAd finds it ready. */
    public void prepare(Activity activity) {
        inAppAd(activity).preload(activity);
    }

    /** Shows the in-app ad when one is ready; otherwise starts a load and returns false. */
    public boolean showAd(Activity activity) {
        return inAppAd(activity).showAd(activity, null);
    }

    synchronized JSONObject readDefaults() {
        if (defaults == null) {
            try (InputStream in = AppInfo.getContext().getAssets().open(CONFIG_ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                String text = out.toString("UTF-8");
                defaults = TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
            } catch (IOException | JSONException e) {
                return null;
            }
        }
        return defaults;
    }

    /** The page ads run in their own activity, which pauses itself. */
    public void onPause() {
    }
}
