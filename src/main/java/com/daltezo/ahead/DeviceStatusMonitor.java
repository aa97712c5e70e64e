package com.daltezo.ahead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Whether the screen is on, from the screen broadcasts once registerReceivers ran. */
public class DeviceStatusMonitor {
    private static final DeviceStatusMonitor INSTANCE = new DeviceStatusMonitor();

    public volatile boolean screenOn = true;
    private boolean registered;

    public static DeviceStatusMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerReceivers() {
        if (registered) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        AppInfo.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            }
        }, filter);
    }
}
