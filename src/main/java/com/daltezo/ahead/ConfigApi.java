package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequestV2;
import com.daltezo.ahead.bean.response.ConfigResponse;

import io.reactivex.Observable;

/**
 * The config calls and the config they saved (AppPreferences).
 */
public class ConfigApi {
    public static final ConfigApi instance = new ConfigApi();

    public static ConfigApi getInstance() {
        return instance;
    }

    public Observable<BaseResponse<ConfigResponse>> query(QueryConfigRequest request) {
        return ApiClient.getActiApi().query(request);
    }

    public Observable<BaseResponse<ConfigResponse>> queryV2(QueryConfigRequestV2 request) {
        return ApiClient.getActiApi().queryConfigV2(request);
    }

    /**
     * Stores the config and hands it back.
     */
    public ConfigResponse saveConfig(ConfigResponse config) {
        AppPreferences.setConfig(config);
        return AppPreferences.getConfig();
    }

    public ConfigResponse getConfig() {
        return AppPreferences.getConfig();
    }

    public ConfigResponse.TargetStepCfgBean targetStepCfg() {
        return getConfig().getTargetStepCfg();
    }

    public ConfigResponse.StepRewardCfgBean stepRewardCfg() {
        return getConfig().getStepRewardCfg();
    }

    public ConfigResponse.DebrisCfgBean getDebrisConfig() {
        return getConfig().getDebrisCfg();
    }
}
