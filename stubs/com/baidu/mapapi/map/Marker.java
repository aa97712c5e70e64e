// Stand-in for the Baidu map SDK's Marker (a vendor download, not served): an image at a point of
// the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    public LatLng position;
    public final BitmapDescriptor icon;
    public BaiduMap map;

    public Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.view.invalidate();
        }
    }

    public LatLng getPosition() {
        return position;
    }
}
