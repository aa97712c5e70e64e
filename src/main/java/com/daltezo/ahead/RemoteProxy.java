package com.daltezo.ahead;

import java.rmi.Remote;

public interface RemoteProxy extends Remote {

}
