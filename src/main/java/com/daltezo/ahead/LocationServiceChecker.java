package com.daltezo.ahead;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location service is on (GPS or network).
 */
public class LocationServiceChecker {

    public static boolean isAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
