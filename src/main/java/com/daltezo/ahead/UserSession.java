package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.UserInfo;

/**
 * The session with the server: its cookie, and the user and coins of UserManager.
 */
public class UserSession {
    public static final String KEY_COOKIE = "SESSION_COOKIE";
    public static final UserSession instance = new UserSession();

    public static UserSession getInstance() {
        return instance;
    }

    public static UserSession getPrefs() {
        return instance;
    }

    /**
     * The session cookie the server set last, "" before any.
     */
    public String getCookie() {
        return SpHelper.getInstance().get(KEY_COOKIE, "");
    }

    public void setCookie(String cookie) {
        SpHelper.getInstance().put(KEY_COOKIE, cookie);
    }

    public UserInfo getUserInfo() {
        return UserManager.getInstance().getUserInfo();
    }

    public int getCoinCount() {
        return UserManager.getInstance().getCoin();
    }

    public void setCurrentCoin(int coin) {
        UserManager.getInstance().setCoin(coin);
    }
}
