// Stand-in for the Baidu trace SDK's Trace (a vendor download, not served): the service id and
// entity name a track is recorded under, with its foreground notification.
package com.baidu.trace;

import android.app.Notification;

public class Trace {

    public final long serviceId;
    public final String entityName;
    public Notification notification;
    public boolean needObjectStorage;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
        this.needObjectStorage = needObjectStorage;
    }
}
