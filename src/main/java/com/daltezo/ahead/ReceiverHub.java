package com.daltezo.ahead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** The SDK's unlock receiver: counts the user's unlocks while registered. */
public class ReceiverHub {
    private static final ReceiverHub INSTANCE = new ReceiverHub();

    public int unlockCount;
    private BroadcastReceiver receiver;

    public static ReceiverHub getInstance() {
        return INSTANCE;
    }

    public synchronized void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unlockCount++;
            }
        };
        AppInfo.getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    public synchronized void unregisterReceiver() {
        if (receiver != null) {
            AppInfo.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
