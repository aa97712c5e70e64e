package com.daltezo.ahead;

/** Settles the SDK's host when the start-up config names none: the base URL it started from. */
public final class TaskExecutor {

    public static void execute() {
        ProxyConfig config = ProxyConfig.getInstance(AppInfo.getContext());
        config.setProxyHost(config.baseUrl);
    }
}
