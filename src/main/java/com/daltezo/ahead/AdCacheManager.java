package com.daltezo.ahead;

/**
 * The configs the app reads by placement: the in-app ad settings (type 120), the "keep playing"
 * config (121) and the red-bag ad strategy (199), all through the AdManager.
 */
public class AdCacheManager {
    public static final int TYPE_IN_APP_AD = 120;
    public static final int TYPE_PLAY = 121;
    public static final int TYPE_STRATEGY = 199;

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public AdConfig.AdInfo getAdInfo(int type, long flag) {
        return (AdConfig.AdInfo) AdManager.getInstance().getConfig(type, flag, AdConfig.class);
    }

    public RedBagConfig.RedBagSwitch getStrategy(long flag) {
        return (RedBagConfig.RedBagSwitch) AdManager.getInstance().getConfig(TYPE_STRATEGY, flag, RedBagConfig.class);
    }

    public String getStrategyKey(int type, long flag) {
        return AdManager.getInstance().buildAdKey(type, flag);
    }

    /** Reads the three configs ahead of their first use. */
    public void preload() {
        AdManager manager = AdManager.getInstance();
        manager.getConfig(TYPE_IN_APP_AD, 0L, AdConfig.class);
        manager.getConfig(TYPE_PLAY, 0L, PlayConfig.class);
        manager.getConfig(TYPE_STRATEGY, 0L, RedBagConfig.class);
    }
}
