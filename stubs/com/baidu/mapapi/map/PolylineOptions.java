// Stand-in for the Baidu map SDK's PolylineOptions (a vendor download, not served): the points,
// width and colour of a line.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {

    public List<LatLng> points = new ArrayList<>();
    public int width = 5;
    public int color = 0xAAFF0000;

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    public Overlay getOverlay() {
        return new Polyline(points, width, color);
    }
}
