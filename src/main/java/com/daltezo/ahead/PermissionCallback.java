package com.daltezo.ahead;

import java.util.List;

/**
 * Receives permission results: the granted ones and whether all were granted, or the denied ones
 * and whether any is denied for good.
 */
public interface PermissionCallback {

    void onGranted(List<String> permissionsCompat, boolean isAllGranted);
    void onDenied(List<String> permissionsCompat, boolean isAlwaysDenied);


}
