package com.daltezo.ahead;

import android.content.Context;

/**
 * Stand-in for the ad SDK's event reporter (not served): ad lifecycle reports and custom events;
 * it keeps the context it is initialised with and reports nothing.
 */
public class EventReporter {

    public static final EventReporter instance = new EventReporter();

    public Context context;

    public static EventReporter getInstance() {
        return instance;
    }

    public static void report(String event, String[] params) {
    }

    public static void report(String scene, String type, String event, String unitId, boolean valid, Object extra) {
    }

    public void init(Context context, String packageName, String appId, String securityKey, Object appsflyerConfig, boolean enabled) {
        this.context = context;
    }

    public Context getContext() {
        return context != null ? context : AppInfo.getContext();
    }

    public void log(Object value) {
    }

    public void flush() {
    }

    public void reportLoadStart(String scene, String sdkName, String placementId, String unitId, String priority) {
    }

    public void reportRequest(String scene, String sdkName, String placementId, String unitId, String priority) {
    }

    public void reportRequest(String scene, String sdkName, String placementId, int actionType, String unitId, String priority) {
    }

    public void reportImpression(String scene, String sdkName, String placementId, int actionType, String unitId, String priority) {
    }

    public void reportLoaded(String scene, String sdkName, String placementId, int actionType, String unitId, String priority) {
    }

    public void reportFill(String scene, String sdkName, String placementId, int actionType, String unitId, String priority) {
    }

    public void reportDownload(String scene, String sdkName, String placementId, int actionType, String unitId, String priority) {
    }

    public void reportInstall(String scene, String sdkName, String placementId, int actionType, String unitId, String priority) {
    }

    public void reportShow(String scene, String sdkName, String placementId, int actionType, String unitId, String priority, double ecpm, String variant) {
    }

    public void reportShow(int adType, String placementId, String sceneName, String slotId) {
    }

    public void reportClick(String scene, String sdkName, String placementId, int actionType, String unitId, String priority, String variant) {
    }

    public void report(boolean playValid, boolean elapsedValid, double revenue) {
    }

    public void reportPreferred(boolean playValid, boolean elapsedValid, double revenue) {
    }
}
