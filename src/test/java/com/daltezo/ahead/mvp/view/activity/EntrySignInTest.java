package com.daltezo.ahead.mvp.view.activity;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EntrySignInTest {

    /** A fresh app from its launcher entry: the agreement, then 微信登录 gives the WeChat user a session and the walk tab its coins. */
    @Test
    public void agreeingThenWeChatSignsInAndTheWalkTabShowsTheCoins() {
        MainActivity activity = Entry.start();
        assertTrue(AppPreferences.isAree());
        Entry.signIn(activity, "alice");
        StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
        assertEquals("wx_alice", user.weixinOpenid);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(String.valueOf(user.goldcoinNumber), activity.walkPageFragment.tvSignCount.getText().toString());
        assertEquals("领取红包奖励", activity.walkPageFragment.breatheText.getText().toString());
    }
}
