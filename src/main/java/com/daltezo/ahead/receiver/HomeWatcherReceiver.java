package com.daltezo.ahead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltezo.ahead.EventTracker;

/**
 * Watches the home and recent-apps keys (the system closes its dialogs with a reason) while the
 * main screen is in front, and reports the press.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                EventTracker.track("homeButtonClick", "reason", reason);
            }
        }
    }
}
