// Stand-in for the Baidu trace SDK's Point (a vendor download, not served): a recorded fix, its
// time in seconds and its accuracy radius in metres.
package com.baidu.trace.model;

public class Point {

    public final LatLng location;
    public final long locTime;
    public final double radius;

    public Point(LatLng location, long locTime, double radius) {
        this.location = location;
        this.locTime = locTime;
        this.radius = radius;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
