package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.ui.NetworkChangeReceiver2;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    public static final String cacheKey = StringDecoder.decode("");
    public static final String updateKey = StringDecoder.decode("");
    public boolean loading;
    public Context context;
    public SoftReference<ScoreConfig> cachedConfig = new SoftReference<>(null);
    public String serverUrl;
    public static RemoteConfigManager instance;

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    public RemoteConfigManager() {
        context = AppInfo.getContext();
    }

    private void update(boolean forceUpdate) {
        boolean update = SpHelper.getInstance().getBoolean(updateKey, true);
        if (!update) {
            return;
        }
        ScoreConfig local = cachedConfig.get();
        if (local != null) {
            long localDuration = Math.max(local.getTimeout(), 3600000L);
            if (System.currentTimeMillis() - SdkLauncher.getInstance().getStartTime() > localDuration) {
                return;
            }
        }
        if (loading) {
            return;
        }
        if (!RemoteConfig3.getInstance().isReady()) {
            return;
        }
        loading = true;
        new ConfigLoader(context, new ConfigLoader.Callback() {
            @Override
            public void onSuccess(JSONObject output) {
                loading = false;
                final ScoreConfig scoreConfig = new ScoreConfig();
                scoreConfig.applyJson(output);
                cachedConfig = new SoftReference<>(scoreConfig);
                SpHelper.getInstance().putString(StringDecoder.decode(""), output.toString());
                new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""),
                        StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                // Execute delayed update
                if (StringDecoder.decode("").equals(scoreConfig.getTitle())) {
                    DelayedTask.schedule(new Runnable() {
                        @Override
                        public void run() {
                            update(true);
                        }
                    }, 600000L, 3);
                }
                Map<String, String> map = buildStatisticsMap();
                if (map != null) {
                    Analytics.report(map);
                }
            }

            @Override
            public void onFailure(String reason) {
                loading = false;
                new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""),
                        StringDecoder.decode("")).addFail(reason).statistic(StringDecoder.decode(""));
            }
        }, forceUpdate, serverUrl).load();
    }

    public Map<String, String> buildStatisticsMap() {
        ScoreConfig config = loadConfig();
        if (config == null) {
            return null;
        }
        HashMap<String, String> result = new HashMap<>();
        result.put(StringDecoder.decode(""), String.valueOf(config.getLevel()));
        result.put(StringDecoder.decode(""), String.valueOf(config.getDuration()));
        result.put(StringDecoder.decode(""), config.getTitle());
        return result;
    }

    public ScoreConfig loadConfig() {
        ScoreConfig local = cachedConfig.get();
        if (local != null) {
            return local;
        }
        String config = SpHelper.getInstance().getString(cacheKey, "");
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject json = new JSONObject(config);
                ScoreConfig level = new ScoreConfig();
                level.applyJson(json);
                cachedConfig = new SoftReference<>(level);
                return level;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        update(false);
        return null;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        loading = false;

        // Load remote config
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                update(false);
            }
        });
        NetworkChangeReceiver2.getInstance().addListener(new NetworkChangeReceiver2.ConnectivityListener() {
            @Override
            public void onConnectivityChanged() {
                if (NetworkChangeReceiver.isNetworkAvailable) {
                    update(false);
                }
            }
        });
    }
}
