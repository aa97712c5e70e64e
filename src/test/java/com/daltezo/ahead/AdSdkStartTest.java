package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.id.impl.IdProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.SdkConfig;

/** The SDK start-up reads the OAID it is handed for Pangle, and the module's start fetches the Turing ticket. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkStartTest {
    @Test
    public void startUpReportsTheOaidItWasHanded() throws Exception {
        AdSdkManager manager = AdSdkManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), "app-1", "ahead");
        OaidHelper.getInstance().awaitInit();
        for (int i = 0; i < 200 && manager.oaid == null; i++) {
            Thread.sleep(10);
        }
        assertTrue(manager.isInitialized());
        assertEquals(IdProviderImpl.OAID, manager.oaid);

        RewardAdManager.getInstance().load(RuntimeEnvironment.getApplication(), "unit", "key");
        for (int i = 0; i < 200 && SdkConfig.openIdTicket == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(SdkConfig.openIdTicket);
    }
}
