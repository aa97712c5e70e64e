// Stand-in for the Baidu trace SDK's MonitoredAction (a vendor download, not served).
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter, exit
}
