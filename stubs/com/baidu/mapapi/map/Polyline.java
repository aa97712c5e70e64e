// Stand-in for the Baidu map SDK's Polyline (a vendor download, not served): a line through the
// given points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {

    public final List<LatLng> points;
    public final int width;
    public final int color;

    public Polyline(List<LatLng> points, int width, int color) {
        this.points = points;
        this.width = width;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
