// Stand-in for the Baidu trace SDK's LatestPointResponse (a vendor download, not served): the
// latest recorded point, with status 0 when there is one.
package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

public class LatestPointResponse {

    public final int tag;
    public final int status;
    public final String message;
    public final Point latestPoint;

    public LatestPointResponse(int tag, int status, String message, Point latestPoint) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.latestPoint = latestPoint;
    }

    public int getStatus() {
        return status;
    }

    public Point getLatestPoint() {
        return latestPoint;
    }
}
