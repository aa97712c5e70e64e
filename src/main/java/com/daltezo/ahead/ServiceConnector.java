/*
 * A binding callback that stores the bound service's interface on a ServiceBridge and releases
 * that bridge's latch once connected.
 */
package com.daltezo.ahead;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 服务连接器
 */
public final class ServiceConnector implements ServiceConnection {
  public ServiceBridge service;

  public ServiceConnector(ServiceBridge service) {
    this.service = service;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    try {
      this.service.proxy = IdServiceStub.asInterface(binder);
      // The latch is counted down only after proxy is assigned; any throwable here is swallowed,
      // which leaves the latch as it was.
      if (ServiceBridge.getLatch(service) != null) ServiceBridge.getLatch(service).countDown();
    } catch (Throwable t) {
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    this.service.proxy = null;//服务断开后
  }
}
