// Stand-in for the Baidu trace SDK's ProcessOption (a vendor download, not served): whether to
// drop noisy fixes and the accuracy radius, in metres, beyond which a fix is noise.
package com.baidu.trace.model;

public class ProcessOption {

    public boolean needDenoise;
    public int radiusThreshold;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public void setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
    }
}
