package com.daltezo.ahead;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.example.libmarketui.R;

/**
 * The map images of the track screen, made when it opens and recycled when it closes: the marker
 * that shows where the user is.
 */
public class SdkManager {

    public static BitmapDescriptor markerIcon;

    public static void init() {
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_markx);
    }

    public static void release() {
        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }
    }
}
