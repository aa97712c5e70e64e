package com.daltezo.ahead;

import android.content.Context;

/** The SDK's server address: the base URL it starts from and the host it settles on. */
public class ProxyConfig {
    private static ProxyConfig instance;

    public final Context context;
    public String baseUrl;
    public String proxyHost;

    public ProxyConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ProxyConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyConfig(context);
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }
}
