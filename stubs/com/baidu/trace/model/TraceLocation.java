// Stand-in for the Baidu trace SDK's TraceLocation (a vendor download, not served): a real-time
// fix with its status (0 for a fix) and time in milliseconds.
package com.baidu.trace.model;

public class TraceLocation {

    public final int status;
    public final double latitude;
    public final double longitude;
    public final long time;

    public TraceLocation(int status, double latitude, double longitude, long time) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }
}
