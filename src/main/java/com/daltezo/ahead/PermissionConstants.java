package com.daltezo.ahead;

import android.Manifest;

/**
 * Runtime permissions asked for together.
 */
public class PermissionConstants {

    public static class Group {
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
