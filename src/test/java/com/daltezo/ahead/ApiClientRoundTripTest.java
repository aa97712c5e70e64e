package com.daltezo.ahead;

import android.os.Looper;

import com.daltezo.ahead.bean.event.OtherDeviceLoginEvent;
import com.daltezo.ahead.bean.request.GetMoneyRequest;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.LoginUserRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.request.WatchVideoRequest;
import com.daltezo.ahead.bean.response.CoinRecordResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.bean.response.WatchVideoResponse;
import com.daltezo.ahead.backend.StepBackend;
import com.evvemex.base.http.Exception.ApiException;
import com.evvemex.base.http.Exception.TokenExpiredException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calls through the app's repositories, ApiClient, Retrofit and the token-check proxy to the
 * backend stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientRoundTripTest {
    public OtherDeviceLoginEvent otherDeviceLogin;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    public UserInfo loginDevice(String deviceCode) throws Throwable {
        LoginDeviceRequest request = new LoginDeviceRequest();
        request.setDeviceCode(deviceCode);
        request.setAppname("step");
        UserInfo user = Backend.await(new LoginRepository().loginDevice(request).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    @Test
    public void signInEarnsCoinsThatTheCoinRecordShows() throws Throwable {
        UserInfo user = loginDevice("device-round-trip");
        assertNotNull(user.getUserUuid());
        assertTrue(UserSession.getPrefs().getCookie().startsWith("SHAREJSESSIONID="));

        UserSignRequest sign = new UserSignRequest();
        sign.setUserUuid(user.getUserUuid());
        UserSignResponse signed = Backend.await(new MakeMoneyApi().sign(sign).compose(ResponseTransformers.<UserSignResponse>apiTransformer()));

        GetNewRewardRequest query = new GetNewRewardRequest();
        query.setUserUuid(user.getUserUuid());
        CoinRecordResponse coins = Backend.await(new CoinRecordService().fetchCoinRecords(query)
                .compose(ResponseTransformers.<CoinRecordResponse>apiTransformer()));

        System.out.println("round trip: loginDevice -> user " + user.getUserUuid() + " (role " + user.getRoleId()
                + "); signIn -> day " + signed.getSignCount() + ", +" + signed.getObtainCoin() + " coins, balance "
                + signed.getCurrentCoin() + "; goldcoinRecord -> balance " + coins.getCurrentGoldcoinNumber()
                + ", today " + coins.getTodayGoldcoinNumber() + ", records " + coins.getRecord().size()
                + " (" + coins.getRecord().get(0).getReason() + " " + coins.getRecord().get(0).getGoldcoinNumberChange() + ")");
        assertEquals(1, signed.getSignCount());
        assertEquals(100, signed.getObtainCoin());
        assertEquals(100, coins.getCurrentGoldcoinNumber());
        assertEquals("签到", coins.getRecord().get(0).getReason());
    }

    @Test
    public void aBusinessErrorCodeReachesTheCallerAsApiException() throws Throwable {
        UserInfo user = loginDevice("device-no-coins");
        GetMoneyRequest withdraw = new GetMoneyRequest();
        withdraw.setUserUuid(user.getUserUuid());
        withdraw.setAmount(30);
        try {
            Backend.await(new WithdrawRepository().submit(withdraw).compose(ResponseTransformers.<Integer>apiTransformer()));
            fail("a withdrawal without coins went through");
        } catch (ApiException e) {
            assertEquals("5001", e.getCode());
            assertEquals("金币不足", e.getDisplayMessage());
        }
    }

    @Test
    public void theDailyLimitEndsTheCallAndShowsItsMessage() throws Throwable {
        // The client whose converter maps the server's codes (login, logout, config) meets the limit.
        UserInfo user = loginDevice("device-video-limit");
        WatchVideoRequest video = new WatchVideoRequest();
        video.setAppname("step");
        video.setUserUuid(user.getUserUuid());
        for (int i = 0; i <= StepBackend.VIDEO_LIMIT; i++) {
            try {
                Backend.await(ApiClient.getActiApi().watchVideo(video).compose(ResponseTransformers.<WatchVideoResponse>apiTransformer()));
                assertTrue(i < StepBackend.VIDEO_LIMIT);
            } catch (ApiException e) {
                assertEquals("801", e.getCode());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日已达上限，请明日再来啦", ShadowToast.getTextOfLatestToast());
    }

    @Subscribe
    public void onOtherDeviceLogin(OtherDeviceLoginEvent event) {
        otherDeviceLogin = event;
    }

    @Test
    public void aSessionReplacedByAnotherLoginEndsTheLoginWithTokenExpired() throws Throwable {
        UserInfo user = loginDevice("device-replaced");
        String firstCookie = UserSession.getPrefs().getCookie();
        LoginUserRequest again = new LoginUserRequest();
        again.setUserUuid(user.getUserUuid());
        Backend.await(new LoginRepository().loginUser(again).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        // This client still holds the replaced session.
        UserSession.getPrefs().setCookie(firstCookie);
        EventBus.getDefault().register(this);
        QueryConfigRequest query = new QueryConfigRequest();
        query.setUserUuid(user.getUserUuid());
        try {
            Backend.await(ConfigApi.getInstance().query(query).compose(ResponseTransformers.apiTransformer()));
            fail("the replaced session was accepted");
        } catch (TokenExpiredException e) {
            assertFalse(UserManager.getInstance().isLoggedIn());
            assertNotNull(otherDeviceLogin);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
