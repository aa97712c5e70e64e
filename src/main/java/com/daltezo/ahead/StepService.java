package com.daltezo.ahead;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the step service: today's step count. The service runs in the app's
 * process, so asInterface hands back the service's own stub.
 */
public interface StepService extends IInterface {

    int getCurrentStep() throws RemoteException;

    int getStepCount() throws RemoteException;

    abstract class StepServiceStub extends Binder implements StepService {
        public static final String DESCRIPTOR = "com.daltezo.ahead.StepService";

        public StepServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StepService asInterface(IBinder binder) {
            return binder == null ? null : (StepService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
