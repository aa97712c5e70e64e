package com.daltezo.ahead;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {

    @Test
    public void message666StoresTheFetchedIdAndWakesTheWaiter() throws Exception {
        DispatchHandler handler = new DispatchHandler(new SdkIdFetcher(), Looper.getMainLooper(),
                RuntimeEnvironment.getApplication());
        SdkIdFetcher.setResult("stale");
        final CountDownLatch waiting = new CountDownLatch(1);
        final CountDownLatch woken = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            synchronized (SdkIdFetcher.getLock()) {
                waiting.countDown();
                try {
                    SdkIdFetcher.getLock().wait(10_000);
                } catch (InterruptedException ignored) {
                }
                woken.countDown();
            }
        });
        waiter.start();
        assertTrue(waiting.await(5, TimeUnit.SECONDS));

        Message message = Message.obtain(handler, 666);
        Bundle data = new Bundle();
        data.putInt("type", 0);
        data.putString("appid", "app");
        message.setData(data);
        handler.handleMessage(message);

        assertTrue(woken.await(5, TimeUnit.SECONDS));
        // this host has no device-ID service: the stale value is replaced by no ID
        assertNull(SdkIdFetcher.getResult());
    }
}
