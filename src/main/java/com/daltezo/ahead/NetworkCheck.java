package com.daltezo.ahead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network now. */
public final class NetworkCheck {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
