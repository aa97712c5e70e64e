package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

import ad.standin.AdFill;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the mediation config. It loads on the first callback registered
 * (the stand-in switch decides whether it arrives) and then tells every registered callback. */
public final class GMMediationAdSdk {
    private static boolean loaded;
    private static boolean loading;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    public static boolean configLoadSuccess() {
        return loaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
        if (loading) {
            return;
        }
        loading = true;
        AdFill.load("gromore", new AdFill.Answer() {
            @Override
            public void onFill() {
                loaded = true;
                loading = false;
                for (GMSettingConfigCallback c : new ArrayList<>(callbacks)) {
                    c.configLoad();
                }
                callbacks.clear();
            }

            @Override
            public void onFail(int code, String message) {
                loading = false;
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
