package com.daltezo.ahead.mvp.view.activity;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EntryOtherDeviceTest {

    /** The same WeChat user signs in on another phone: this client's next call (the cards) is refused and the dialog says so. */
    @Test
    public void anotherDevicesLoginOfTheSameUserBringsTheOtherDeviceDialog() throws Throwable {
        MainActivity activity = Entry.start();
        Entry.signIn(activity, "carol");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("otherDeviceLoginDialogFragment"));
        // The other phone's app sends the code its WeChat made for the same account.
        HttpURLConnection other = (HttpURLConnection) new URL(Backend.backend.baseUrl() + "user-service/wx/loginWx").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write("{\"appname\":\"step\",\"deviceCode\":\"phone-2\",\"code\":\"carol:phone-2\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        EntrySdkTest.tapTask(activity.walkPageFragment, "刮刮卡");
        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag("otherDeviceLoginDialogFragment") != null));
    }
}
