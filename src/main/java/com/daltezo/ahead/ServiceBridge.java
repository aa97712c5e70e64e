package com.daltezo.ahead;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Binds the device's id service, waits up to 2 s for the connection and asks the service for the OAID. */
public final class ServiceBridge {
    public static final String SERVICE_PACKAGE = "com.samsung.android.deviceidservice";
    public static final String SERVICE_CLASS = "com.samsung.android.deviceidservice.DeviceIdService";

    public IdService proxy;
    public CountDownLatch latch;

    public static CountDownLatch getLatch(ServiceBridge bridge) {
        return bridge.latch;
    }

    public static void setService(ServiceBridge bridge, IdService service) {
        bridge.proxy = service;
    }

    /** The OAID, or null when the service cannot be bound, does not connect in time or gives none. */
    public String getOaid(Context context) {
        latch = new CountDownLatch(1);
        ServiceConnector connection = new ServiceConnector(this);
        Intent intent = new Intent().setClassName(SERVICE_PACKAGE, SERVICE_CLASS);
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            try {
                latch.await(2000, TimeUnit.MILLISECONDS);
                return proxy != null ? proxy.getOAID() : null;
            } finally {
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e);
            return null;
        }
    }
}
