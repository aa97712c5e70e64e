/*
 * RMI remote object that the UnicastRemoteObject constructor exports when it is built. The
 * RemoteProxy argument is not stored.
 */
package com.daltezo.ahead;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteImpl extends UnicastRemoteObject implements RemoteApi{
    public RemoteImpl(RemoteProxy agent) throws RemoteException {

    }
}
