// Stand-in for the Baidu trace SDK's OnTrackListener (a vendor download, not served): receives
// track query results.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
