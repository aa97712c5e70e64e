package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the last known connectivity state in one static flag, updated on each connectivity
 * broadcast it receives while registered.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static boolean isNetworkAvailable = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        isNetworkAvailable = info != null && info.isAvailable();
    }
}
