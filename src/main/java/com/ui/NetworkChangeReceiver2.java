package com.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.components.NetworkChangeReceiver;
import com.daltezo.ahead.AppInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connectivity receiver the SDK registers on the application context: it keeps the shared
 * connectivity flag and tells its listeners of each change.
 */
public class NetworkChangeReceiver2 extends NetworkChangeReceiver {
    private static final NetworkChangeReceiver2 INSTANCE = new NetworkChangeReceiver2();
    private static boolean registered;

    public interface ConnectivityListener {
        void onConnectivityChanged();
    }

    private final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();

    public static NetworkChangeReceiver2 getInstance() {
        return INSTANCE;
    }

    public static synchronized void registerReceiver() {
        if (!registered) {
            registered = true;
            AppInfo.getContext().registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregisterReceiver() {
        if (registered) {
            registered = false;
            AppInfo.getContext().unregisterReceiver(INSTANCE);
        }
    }

    public void addListener(ConnectivityListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        for (ConnectivityListener listener : listeners) {
            listener.onConnectivityChanged();
        }
    }
}
