package com.daltezo.ahead;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.daltezo.ahead.bean.event.StepCountNotityBean;

/**
 * Keeps the ongoing step notification: today's steps as its title and the walk tab's tip as its
 * text. A bean with onOff false takes it away.
 */
public class StepNotifier {
    public static final String CHANNEL_ID = "step_count";
    public static final int NOTIFICATION_ID = 1001;
    public static final StepNotifier instance = new StepNotifier();

    public static StepNotifier getInstance() {
        return instance;
    }

    public void notifyStep(StepCountNotityBean bean) {
        Context context = AppInfo.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!bean.isOnOff()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("今日步数 " + bean.getStepCount())
                .setContentText(bean.getMessage())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build());
    }
}
