package com.daltezo.ahead;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Where screens get their ad presenters: the bottom ad presenter of a named placement.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    /** Presenter names and the placements (see AdConfig.AdInfo.flagMap) they show. */
    private static final Map<String, String> PLACEMENTS = new HashMap<>();

    static {
        PLACEMENTS.put("switch", "frontSwitchad");
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public BottomAdPresenter getAdPresenter(String name) {
        String placement = PLACEMENTS.containsKey(name) ? PLACEMENTS.get(name) : name;
        Long flag = AdConfig.AdInfo.flagMap.get(placement);
        return new BottomAdPresenter(AppInfo.getContext(), AdCacheManager.TYPE_IN_APP_AD, flag == null ? 0L : flag,
                placement, name, name, "pageBottom", name);
    }

    /** The red-bag scene's ad presenter of a page. */
    public AdController createController(long sceneId, String adScene, String unitId) {
        return new AdController(sceneId, adScene, unitId);
    }

    public AdController loadRedBagAd(long sceneId, String adScene, String unitId) {
        return new AdController(sceneId, adScene, unitId);
    }

    /** The rewarded video shown between plays of a game. */
    public RewardAdHelper getRewardAdHelper() {
        return new RewardAdHelper(AppInfo.getContext(), AdManager.IN_APP_FLAG, "homeTabIn", "homeTabIn");
    }

    /** At SDK start with the mediation unit and key: reads the ad configs ahead of their first use. */
    public void load(Context context, String adUnitId, String appKey) {
        AdCacheManager.getInstance().preload();
    }
}
