// Stand-in for the Baidu trace SDK's PushMessage (a vendor download, not served): a pushed
// message, which carries a fence alarm for the fence message types.
package com.baidu.trace.model;

import com.baidu.trace.api.fence.FenceAlarmPushInfo;

public class PushMessage {

    public FenceAlarmPushInfo fenceAlarmPushInfo;

    public FenceAlarmPushInfo getFenceAlarmPushInfo() {
        return fenceAlarmPushInfo;
    }
}
