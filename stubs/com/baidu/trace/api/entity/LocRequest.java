// Stand-in for the Baidu trace SDK's LocRequest (a vendor download, not served): a real-time
// location request for a service.
package com.baidu.trace.api.entity;

public class LocRequest {

    public final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }
}
