package com.daltezo.ahead;

import android.os.IInterface;
import android.os.RemoteException;

/** The device's id service as its clients call it. */
public interface IdService extends IInterface {
    String getOAID() throws RemoteException;
}
