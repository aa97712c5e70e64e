package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the start-up settings. */
public class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final TTCustomController customController;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        customController = b.customController;
    }

    public static class Builder {
        String appId;
        String appName;
        boolean useTextureView;
        int titleBarTheme;
        boolean allowShowNotify;
        boolean allowShowPageWhenScreenLock;
        boolean debug;
        int[] directDownloadNetworkType = new int[0];
        boolean supportMultiProcess;
        TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean use) {
            useTextureView = use;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            allowShowNotify = allow;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            supportMultiProcess = support;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
