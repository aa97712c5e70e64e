package com.daltezo.ahead;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A class implementing {@link ServiceConnection}, which will monitor service
 * connection related events, for instance, once service get connected by
 * client, it will call {@link #onServiceConnected(ComponentName, IBinder)}.
 */
public final class ServiceConnectionListener implements ServiceConnection {

    public ServiceBridge connector;

    public ServiceConnectionListener(ServiceBridge connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            /* Once service connected, use binder proxy to communicate
               with service */
            ServiceBridge.setService(connector, IdServiceStub.asInterface(service));
            if (ServiceBridge.getLatch(connector) != null) {
                ServiceBridge.getLatch(connector).countDown();
            }
        } catch (Throwable t) {
            /* just keep close */
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        /* Once service get disconnected, just re-set the binder proxy
           to null */
        ServiceBridge.setService(connector, null);
    }
}
