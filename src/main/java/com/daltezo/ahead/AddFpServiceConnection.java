/*
 * Handles a service binding for its owner e. On connect it wraps the binder with
 * IdServiceStub.asInterface, stores the result in owner.Vx and counts down the object e.gG(owner)
 * returns, so code waiting on it can read Vx. On disconnect it clears Vx.
 */
package com.daltezo.ahead;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yxcorp.kuaishou.addfp.a.b.a.e;

public final class AddFpServiceConnection implements ServiceConnection {

    public e owner;

    public AddFpServiceConnection(e owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.owner.Vx = IdServiceStub.asInterface(iBinder);
            // When gG returns null, the connection is stored and nothing is signalled.
            if (e.gG(owner) != null) {
                e.gG(owner).countDown();
            }
        } catch (Throwable th) {
            // ignore
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.Vx = null;
    }
}
