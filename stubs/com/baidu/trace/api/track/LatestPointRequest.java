// Stand-in for the Baidu trace SDK's LatestPointRequest (a vendor download, not served): asks for
// the latest recorded point of an entity.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class LatestPointRequest {

    public final int tag;
    public final long serviceId;
    public final String entityName;
    public ProcessOption processOption;

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }
}
