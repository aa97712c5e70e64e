package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what the app lets the SDK read (here the OAID). */
public abstract class TTCustomController {
    public abstract String getDevOaid();
}
