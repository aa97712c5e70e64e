// Stand-in for the Baidu trace SDK's OnEntityListener (a vendor download, not served): receives
// real-time fixes.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {

    public void onReceiveLocation(TraceLocation location) {
    }
}
