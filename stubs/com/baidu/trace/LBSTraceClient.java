// Stand-in for the Baidu trace SDK's LBSTraceClient (a vendor download with a cloud service, not
// served): gathers the fixes Android's LocationManager reports while gathering is on and reports
// them back, the latest one through queryLatestPoint and each new one through queryRealTimeLoc.
// Callbacks come on the main thread, as the SDK's do; nothing is uploaded.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.TraceLocation;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    public static boolean privacyAgreed;

    public final LocationManager locationManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int gatherInterval = 5;
    public int packInterval = 30;
    public LocationMode locationMode = LocationMode.High_Accuracy;
    public OnCustomAttributeListener attributeListener;
    public Trace trace;
    public final List<Location> gathered = new ArrayList<>();
    public LocationListener gatherListener;
    public LocationListener realTimeListener;

    public LBSTraceClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new Exception("privacy policy not agreed");
        }
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        this.trace = trace;
        handler.post(() -> listener.onStartTraceCallback(0, "success"));
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        this.trace = null;
        handler.post(() -> listener.onStopTraceCallback(0, "success"));
    }

    public void startGather(final OnTraceListener listener) {
        if (trace == null) {
            handler.post(() -> listener.onStartGatherCallback(12002, "trace not started"));
            return;
        }
        if (gatherListener == null) {
            gatherListener = new Listener() {
                @Override
                public void onLocationChanged(Location location) {
                    gathered.add(location);
                }
            };
            try {
                locationManager.requestLocationUpdates(provider(), gatherInterval * 1000L, 0, gatherListener, Looper.getMainLooper());
            } catch (SecurityException e) {
                gatherListener = null;
                handler.post(() -> listener.onStartGatherCallback(12001, "no location permission"));
                return;
            }
        }
        handler.post(() -> listener.onStartGatherCallback(0, "success"));
    }

    public void stopGather(final OnTraceListener listener) {
        if (gatherListener != null) {
            locationManager.removeUpdates(gatherListener);
            gatherListener = null;
        }
        handler.post(() -> listener.onStopGatherCallback(0, "success"));
    }

    /** Reports the last gathered fix, leaving out those less accurate than the radius threshold when denoising. */
    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        Location latest = null;
        for (Location location : gathered) {
            if (request.processOption == null || !request.processOption.needDenoise
                    || location.getAccuracy() <= request.processOption.radiusThreshold) {
                latest = location;
            }
        }
        final LatestPointResponse response = latest == null
                ? new LatestPointResponse(request.tag, 3003, "no point", null)
                : new LatestPointResponse(request.tag, 0, "success", toPoint(latest));
        handler.post(() -> listener.onLatestPointCallback(response));
    }

    /** Reports each new fix until stopRealTimeLoc. */
    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        stopRealTimeLoc();
        realTimeListener = new Listener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onReceiveLocation(new TraceLocation(0, location.getLatitude(), location.getLongitude(), location.getTime()));
            }
        };
        try {
            locationManager.requestLocationUpdates(provider(), gatherInterval * 1000L, 0, realTimeListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            realTimeListener = null;
            handler.post(() -> listener.onReceiveLocation(new TraceLocation(1, 0, 0, 0)));
        }
    }

    public void stopRealTimeLoc() {
        if (realTimeListener != null) {
            locationManager.removeUpdates(realTimeListener);
            realTimeListener = null;
        }
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        attributeListener = listener;
    }

    public String provider() {
        return locationMode == LocationMode.Battery_Saving ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
    }

    public static Point toPoint(Location location) {
        return new Point(new LatLng(location.getLatitude(), location.getLongitude()), location.getTime() / 1000, location.getAccuracy());
    }

    public abstract static class Listener implements LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
