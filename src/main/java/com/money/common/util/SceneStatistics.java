package com.money.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.daltezo.ahead.SpHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ad statistics of a scene. A builder collects the key-values of one event (scene, SDK, unit,
 * counts, errors) and statistic(event) records it. Statistics stay on the device: each event is
 * written to the log.
 */
public class SceneStatistics {
    public static final String TAG = "SceneStatistics";

    public static final String KEY_SCENE = "scene";
    public static final String KEY_COINS = "coins";
    public static final String KEY_PAGE = "page";
    public static final String KEY_ENTRANCE = "entrance";
    public static final String KEY_UNIT_ID = "unit_id";
    public static final String KEY_SDK = "sdk";
    public static final String KEY_CHILD_UNIT_ID = "child_unit_id";
    public static final String KEY_ACTION_TYPE = "action_type";
    public static final String KEY_SHOW_COUNT = "show_count";
    public static final String KEY_SHOW_COUNT_REWARD = "show_count_reward";
    public static final String KEY_REAL_CPM = "real_cpm";
    public static final String KEY_ERROR = "error";
    public static final String KEY_FAIL = "fail";
    public static final String KEY_AD_SCENE = "ad_scene";

    public static final String EVENT_POPUP_SHOW = "popup_show";
    public static final String EVENT_DOUBLE_SHOW = "double_show";
    public static final String EVENT_DOUBLE_CLICK = "double_click";
    public static final String SHOW_REQUEST = "show_request";
    public static final String SDK_REQUEST = "sdk_request";
    public static final String UNIT_REQUEST = "unit_request";

    /** The scene the user is in, for statistics that start outside any ad scene. */
    public static String currentScene;

    public static class AdStatisticBuilder {
        public String serviceAdScene;
        public String serviceFunEntry;
        public String spShowCount;
        public String spShowCountReward;
        public Map<String, String> params = new LinkedHashMap<>();

        public static AdStatisticBuilder newInstance(String page, String scene, String entrance, String unitId) {
            return new AdStatisticBuilder()
                    .addKeyValue(KEY_PAGE, page)
                    .addKeyValue(KEY_SCENE, scene)
                    .addKeyValue(KEY_ENTRANCE, entrance)
                    .addKeyValue(KEY_UNIT_ID, unitId);
        }

        /** A copy, so one event's values do not leak into the scene's builder. */
        public static AdStatisticBuilder newInstance(AdStatisticBuilder source) {
            AdStatisticBuilder copy = new AdStatisticBuilder();
            if (source != null) {
                copy.serviceAdScene = source.serviceAdScene;
                copy.serviceFunEntry = source.serviceFunEntry;
                copy.spShowCount = source.spShowCount;
                copy.spShowCountReward = source.spShowCountReward;
                copy.params.putAll(source.params);
            }
            return copy;
        }

        public AdStatisticBuilder addKeyValue(String key, String value) {
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, value);
            }
            return this;
        }

        public AdStatisticBuilder addKeyValues(Map<String, String> values) {
            if (values != null) {
                for (Map.Entry<String, String> e : values.entrySet()) {
                    addKeyValue(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        public AdStatisticBuilder addSdkName(String sdkName) {
            return addKeyValue(KEY_SDK, sdkName);
        }

        public AdStatisticBuilder addUnitId(String unitId) {
            return addKeyValue(KEY_UNIT_ID, unitId);
        }

        public AdStatisticBuilder addChildUnitId(String unitId) {
            return addKeyValue(KEY_CHILD_UNIT_ID, unitId);
        }

        public AdStatisticBuilder addActionType(String actionType) {
            return addKeyValue(KEY_ACTION_TYPE, actionType);
        }

        public AdStatisticBuilder addRealCPM(String cpm) {
            return addKeyValue(KEY_REAL_CPM, cpm);
        }

        public AdStatisticBuilder addError(String error) {
            return addKeyValue(KEY_ERROR, error);
        }

        public AdStatisticBuilder addFail(String reason) {
            return addKeyValue(KEY_FAIL, reason);
        }

        public AdStatisticBuilder addEntrance(String entrance) {
            return addKeyValue(KEY_ENTRANCE, entrance);
        }

        public AdStatisticBuilder addAdScene(String scene) {
            return addKeyValue(KEY_AD_SCENE, scene);
        }

        /** Adds today's show count of the scene, kept in the store under the key set before. */
        public AdStatisticBuilder addShowCount() {
            if (!TextUtils.isEmpty(spShowCount)) {
                addKeyValue(KEY_SHOW_COUNT, String.valueOf(SpHelper.getInstance().getInt(spShowCount, 0)));
            }
            return this;
        }

        public AdStatisticBuilder addShowCountReward() {
            if (!TextUtils.isEmpty(spShowCountReward)) {
                addKeyValue(KEY_SHOW_COUNT_REWARD, String.valueOf(SpHelper.getInstance().getInt(spShowCountReward, 0)));
            }
            return this;
        }

        public void setSpShowCount(String key) {
            spShowCount = key;
        }

        public void setSpShowCountReward(String key) {
            spShowCountReward = key;
        }

        public String getValueByKey(String key) {
            return params.get(key);
        }

        public void statistic(String event) {
            StringBuilder line = new StringBuilder(String.valueOf(event));
            if (serviceAdScene != null) {
                line.append(" adScene=").append(serviceAdScene);
            }
            if (serviceFunEntry != null) {
                line.append(" funEntry=").append(serviceFunEntry);
            }
            line.append(' ').append(params);
            Log.d(TAG, line.toString());
        }
    }
}
