package com.daltezo.ahead;

import java.util.HashMap;
import java.util.Map;

/**
 * Where screens get their ad presenters: the bottom ad presenter of a named placement and the
 * ad controller of a red-bag scene.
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

    public AdController createController(long sceneId, String scene, String entrance) {
        return new AdController(sceneId, scene, entrance);
    }
}
