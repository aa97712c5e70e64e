// Stand-in for the Baidu map SDK's MapStatusUpdate (a vendor download, not served): a change of
// the map centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    public final LatLng target;

    public MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
