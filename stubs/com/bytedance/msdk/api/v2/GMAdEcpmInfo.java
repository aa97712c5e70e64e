package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the price record of a shown ad, with its request id. */
public class GMAdEcpmInfo {
    private final String requestId;

    public GMAdEcpmInfo(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
