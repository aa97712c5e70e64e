/*
 * Declares no methods; extending java.rmi.Remote marks implementers as RMI remote types.
 */
package com.daltezo.ahead;

import java.rmi.Remote;

public interface RemoteApi extends Remote {

}
