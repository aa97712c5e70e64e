// Stand-in for the Baidu trace SDK's LatLng (a vendor download, not served): a recorded
// coordinate in degrees.
package com.baidu.trace.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
