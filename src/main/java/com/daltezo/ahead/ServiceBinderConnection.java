/*
 * Stores the interface proxy for the bound service on its ServiceBridge owner, then counts down
 * the owner's latch, if there is one, so a thread waiting for the connection can go on; a
 * disconnect clears the proxy.
 */
package com.daltezo.ahead;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Implementation of ServiceConnection interface to pass
 * as parameter to bindService calls.
 */
public final class ServiceBinderConnection implements ServiceConnection {
    public ServiceBridge owner;

    public ServiceBinderConnection(ServiceBridge gPlayBridge) {
        this.owner = gPlayBridge;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Any failure here is swallowed, and if the conversion throws, the latch is not counted
        // down.
        try {
            this.owner.proxy = IdServiceStub.asInterface(iBinder);
            if (ServiceBridge.getLatch(this.owner) != null) {
                ServiceBridge.getLatch(this.owner).countDown();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.proxy = null;
    }
}
