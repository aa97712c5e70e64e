package com.daltezo.ahead;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;
import com.example.movementui.ApplicationModel;

import java.util.List;

/**
 * The track screen's map: the line of the points recorded so far and the marker at the user.
 */
public class TrackMapManager {

    public static TrackMapManager instance;

    public MapView mapView;
    public BaiduMap baiduMap;
    public ApplicationModel appModel;
    public Marker marker;

    public static synchronized TrackMapManager getInstance() {
        if (instance == null) {
            instance = new TrackMapManager();
        }
        return instance;
    }

    public void init(MapView mapView) {
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        marker = null;
    }

    public void setAppModel(ApplicationModel appModel) {
        this.appModel = appModel;
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /** A point the trace service recorded, as a map position; null for none. */
    public LatLng convertTraceLatLng(com.baidu.trace.model.LatLng point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public LatLng convertTraceLocation(TraceLocation location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    /** Draws the track through the points, in place of the one drawn before. */
    public void drawTrack(List<LatLng> points) {
        baiduMap.clear();
        marker = null;
        baiduMap.addOverlay(new PolylineOptions().width(10).color(Color.parseColor("#46D2A1")).points(points));
    }

    /** Centres the map on the point and, when asked, moves the user's marker there. */
    public void updateMapLocation(LatLng point, boolean showMarker) {
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        if (!showMarker) {
            return;
        }
        if (marker == null) {
            marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(point).icon(SdkManager.markerIcon));
        } else {
            marker.setPosition(point);
        }
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
        marker = null;
    }
}
