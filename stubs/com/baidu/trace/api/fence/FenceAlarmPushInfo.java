// Stand-in for the Baidu trace SDK's FenceAlarmPushInfo (a vendor download, not served): which
// fence was entered or left, and where.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.Point;

public class FenceAlarmPushInfo {

    public String fenceName;
    public MonitoredAction monitoredAction;
    public Point currentPoint;

    public String getFenceName() {
        return fenceName;
    }

    public MonitoredAction getMonitoredAction() {
        return monitoredAction;
    }

    public Point getCurrentPoint() {
        return currentPoint;
    }
}
