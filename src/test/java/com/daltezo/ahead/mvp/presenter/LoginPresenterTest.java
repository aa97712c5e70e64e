package com.daltezo.ahead.mvp.presenter;

import android.os.Looper;
import android.provider.Settings;

import com.daltezo.ahead.LoginView;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    final List<String> heard = new ArrayList<>();
    final LoginView view = new LoginView() {
        @Override
        public void onUserInfoLoaded(UserInfo userInfo) {
            heard.add("user " + userInfo.getUserUuid());
        }

        @Override
        public void hideLoading() {
            heard.add("hideLoading");
        }

        @Override
        public void showToast(String msg) {
        }
    };
    LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        presenter = new LoginPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view);
    }

    void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A device login creates the session; in the next run checkLoginState restores it by uuid. */
    @Test
    public void deviceLoginCreatesTheSessionAndTheNextRunRestoresIt() throws Exception {
        UserManager users = UserManager.getInstance();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-a");
        presenter.loginDevice();
        waitFor(1);
        String uuid = users.getUserInfo().getUserUuid();
        assertEquals("user " + uuid, heard.get(0));
        assertTrue(users.isWalkPermitted());

        UserInfo user = users.getUserInfo();
        user.setTargetStepNumber(6000);
        users.saveUserInfo(user);
        users.sessionConfirmed = false;
        assertFalse(users.isWalkPermitted());
        presenter.checkLoginState();
        waitFor(2);
        assertEquals("user " + uuid, heard.get(1));
        assertTrue(users.isWalkPermitted());

        // Another device logging in gets a user of its own.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-b");
        presenter.loginDevice();
        waitFor(3);
        assertNotEquals("user " + uuid, heard.get(2));
    }

    /** The stand-in refuses an unknown uuid: the login state is cleared and the loading hidden. */
    @Test
    public void aRefusedUserLoginClearsTheLoginState() throws Exception {
        UserInfo stale = new UserInfo();
        stale.setUserUuid("gone");
        UserManager.getInstance().saveUserInfo(stale);
        presenter.loginUser("gone");
        waitFor(1);
        assertEquals("hideLoading", heard.get(0));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** A guest logs in with WeChat: the auth code it hands LoginActivity creates the user on the stand-in. */
    @Test
    public void weChatAuthCodeCreatesTheSession() throws Exception {
        UserManager users = UserManager.getInstance();
        assertFalse(users.isLoggedIn());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        activity.onResp(resp);
        for (int i = 0; i < 500 && !users.isLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(users.isWalkPermitted());
        assertNotNull(users.getUserInfo().getUserUuid());
    }
}
