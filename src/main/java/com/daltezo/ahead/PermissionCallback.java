package com.daltezo.ahead;

import java.util.List;

/**
 * Receives permission results. The flag tells whether they came back from the settings page.
 */
public interface PermissionCallback {

    void notifyGranted(List<String> permissionsCompat, boolean isFromSettingsPage);
    void notifyDenied(List<String> permissionsCompat, boolean isFromSettingsPage);


}
