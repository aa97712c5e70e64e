package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.FragmentActivity;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.ConfigLoader2;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The coin detail page lists the coin records kept on the device under a header for their day.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoinDetailFragmentTest {

    @Test
    public void keptRecordsAreListedUnderTheirDay() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-coin-detail");
        login.setAppname("step");
        UserInfo user = Backend.await(new ConfigLoader2().loginDevice(login).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        UserManager.getInstance().saveUserInfo(user);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoinRecorder.instance = null; // drop the recorder an earlier test left bound to its own app
        CoinRecorder.getInstance(activity).record("签到", 50);
        CoinRecorder.getInstance(activity).record("步数兑换", 20);
        MyCoinDetailFragment page = new MyCoinDetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // one day header, then the two records
        assertEquals(3, page.adapter.getItemCount());
    }
}
