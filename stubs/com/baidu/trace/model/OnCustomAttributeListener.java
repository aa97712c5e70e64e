// Stand-in for the Baidu trace SDK's OnCustomAttributeListener (a vendor download, not served):
// the custom attributes attached to recorded points.
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {

    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
