package com.daltezo.ahead;

/**
 * The SDK's start-up config, built by AppInitializer3: debug mode (which lets the test config
 * file count), user id, channel and sub channel, app key. The other values are read at start-up
 * and stay unset (null or 0) unless an app sets them; the UROI report start takes an app id and
 * a user id.
 */
public class SdkConfig {
    public boolean debug;
    public String appId;
    public String userId;
    public String channel;
    public String subChannel;
    public String appKey;

    public String fallbackChannel;
    public String baseUrl;
    public String secretKey;
    public String pushKey;
    public String remoteUrl;
    public String tag;
    public String waterfallConfig;
    public String adUnitId;
    public String adKey;
    public String statId;
    public String adConfigUrl;
    public String splashId;
    public String interstitialId;
    public int platformId;
    /** The ad unit of the reward videos that pay a bonus (the new-user reward, the step tasks). */
    public int rewardVideoCodeId;
    /** The popups' ad units (coin result, gift popup) and the coin rate they show. */
    public String resultAdUnit;
    public String popupAdUnit;
    public int coinRate;
    /** The reward-video config id of the new-user double. */
    public int placementId;
    /** The remote config ids of the parts the app uses, in the order start-up passes them on. */
    public int loggable, statEnabled, autoTrack, region, timeout, testMode, country, deviceType, appName,
            customChannel, extra, openFlag, userFlag, appVersion, buildType, language, sessionTag,
            storageCheckInterval;

    public SdkConfig() {
    }

    public SdkConfig(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setSubChannel(String subChannel) {
            config.subChannel = subChannel;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }

    public boolean isEnabled() {
        return debug;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelCode() {
        return channel;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getFallbackChannel() {
        return fallbackChannel;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getPushKey() {
        return pushKey;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getTag() {
        return tag;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getWaterfallConfig() {
        return waterfallConfig;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getStatId() {
        return statId;
    }

    public String getAdConfigUrl() {
        return adConfigUrl;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public int isLoggable() {
        return loggable;
    }

    public int isStatEnabled() {
        return statEnabled;
    }

    public int isAutoTrack() {
        return autoTrack;
    }

    public int getRegion() {
        return region;
    }

    public int getTimeout() {
        return timeout;
    }

    public int isTestMode() {
        return testMode;
    }

    public int getCountry() {
        return country;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getAppName() {
        return appName;
    }

    public int getCustomChannel() {
        return customChannel;
    }

    public int getRewardVideoCodeId() {
        return rewardVideoCodeId;
    }

    public int getExtra() {
        return extra;
    }

    public int isOpenFlag() {
        return openFlag;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public int getBuildType() {
        return buildType;
    }

    public int getLanguage() {
        return language;
    }

    public int getSessionTag() {
        return sessionTag;
    }

    public int getStorageCheckInterval() {
        return storageCheckInterval;
    }

    public String getResultAdUnit() {
        return resultAdUnit;
    }

    public String getPopupAdUnit() {
        return popupAdUnit;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getCoinRate() {
        return coinRate;
    }
}
