package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** The OAID connection hands over the id that the bound id service returns; with no service to bind there is none. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName service = new ComponentName(ServiceBridge.SERVICE_PACKAGE, ServiceBridge.SERVICE_CLASS);

    @Test
    public void handsOverTheIdTheBoundServiceReturns() {
        ShadowApplication shadow = Shadows.shadowOf(app);
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
        // A binder from another process: no local interface, so the call goes through the proxy's transaction.
        shadow.setComponentNameAndServiceForBindService(service, new IdServiceStub() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            public String getOAID() {
                return "oaid-bound-7";
            }
        });
        assertEquals("oaid-bound-7", new ServiceBridge().getOaid(app));
    }

    @Test
    public void noIdWhenTheServiceCannotBeBound() {
        Shadows.shadowOf(app).declareComponentUnbindable(service);
        assertNull(new ServiceBridge().getOaid(app));
    }
}
