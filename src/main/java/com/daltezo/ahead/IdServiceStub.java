package com.daltezo.ahead;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder side of the device's id service (the OAID service the connections bind): getOAID is its first call. */
public abstract class IdServiceStub extends Binder implements IdService {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
    public static final int TRANSACTION_GET_OAID = IBinder.FIRST_CALL_TRANSACTION;

    public IdServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The service in this process itself, else a proxy that calls it across the binder; null for no binder. */
    public static IdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IdService) {
            return (IdService) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_GET_OAID) {
            data.enforceInterface(DESCRIPTOR);
            String oaid = getOAID();
            reply.writeNoException();
            reply.writeString(oaid);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IdService {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getOAID() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_GET_OAID, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
