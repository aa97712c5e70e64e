package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.UpdateRequest;
import com.daltezo.ahead.bean.response.UserInfo;

import io.reactivex.Observable;

/**
 * The logged-in user: the user info and coin balance stored in AppPreferences, and the login
 * state. getInstance, getSession and getUserSession are the same object.
 */
public class UserManager {
    public static final String KEY_LOGGED_IN = "USER_LOGGED_IN";
    public static final String KEY_CASH_RED_OVER_COUNT = "cash_red_over_count";
    public static final UserManager instance = new UserManager();
    /** A login reply has been saved in this run of the app. */
    public boolean sessionConfirmed;

    public static UserManager getInstance() {
        return instance;
    }

    public static UserManager getSession() {
        return instance;
    }

    public static UserManager getUserSession() {
        return instance;
    }

    /**
     * Never null: an empty UserInfo when nobody has logged in.
     */
    public UserInfo getUserInfo() {
        return AppPreferences.getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    /**
     * Stores the user; a user with a uuid is logged in, null logs out.
     */
    public void saveUserInfo(UserInfo userInfo) {
        AppPreferences.setUserInfo(userInfo);
        SpHelper.getInstance().put(KEY_LOGGED_IN, sessionConfirmed = userInfo != null && userInfo.getUserUuid() != null);
    }

    public void saveUser(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    public void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    public void clearUserInfo() {
        saveUserInfo(null);
    }

    /**
     * Drops the cached user, so the next read loads the stored one.
     */
    public void refresh() {
        AppPreferences.userInfo = null;
    }

    public boolean isLoggedIn() {
        return SpHelper.getInstance().get(KEY_LOGGED_IN, false);
    }

    public boolean isLoggedOut() {
        return !isLoggedIn();
    }

    public boolean isGuest() {
        return !isLoggedIn();
    }

    /**
     * Logged in (its callers enable logout, show the account and allow withdrawals on it).
     */
    public boolean isNotificationEnabled() {
        return isLoggedIn();
    }

    public void clearLoginState() {
        sessionConfirmed = false;
        SpHelper.getInstance().put(KEY_LOGGED_IN, false);
    }

    /**
     * The server no longer accepts the session: the user has to log in again.
     */
    public void onTokenExpired() {
        clearLoginState();
    }

    /**
     * Logged in and the session already confirmed by the server in this run (MainActivity then
     * skips restoring it).
     */
    public boolean isWalkPermitted() {
        return sessionConfirmed && isLoggedIn();
    }

    public boolean hasStepTarget() {
        return getUserInfo().getTargetStepNumber() > 0;
    }

    public Observable<BaseResponse<UserInfo>> updateUserInfo(UpdateRequest request) {
        return ApiClient.getServerApi().update(request);
    }

    public Observable<BaseResponse<UserInfo>> updateUser(UpdateRequest request) {
        return updateUserInfo(request);
    }

    /**
     * The coin balance, kept in the stored user info.
     */
    public int getCoin() {
        return getUserInfo().getGoldcoinNumber();
    }

    public int getCoinBalance() {
        return getCoin();
    }

    public int getCoinTotal() {
        return getCoin();
    }

    public int getCurrentCoin() {
        return getCoin();
    }

    /** The cash red bags left today, as the red-bag screens store it. */
    public int getCashRedOverCount() {
        return SpHelper.getInstance().getInt(KEY_CASH_RED_OVER_COUNT, 0);
    }

    public void setCoin(int coin) {
        UserInfo userInfo = getUserInfo();
        userInfo.setGoldcoinNumber(coin);
        AppPreferences.setUserInfo(userInfo);
    }

    public void setCoinBalance(Integer coin) {
        setCoin(coin);
    }

    public void setCoinNumber(int coin) {
        setCoin(coin);
    }

    public void setCoinTotal(int coin) {
        setCoin(coin);
    }

    public void setCurrentCoin(int coin) {
        setCoin(coin);
    }

    public void updateCoin(int coin) {
        setCoin(coin);
    }

    /** The wheel's callers hand over the balance the server answered with, so it is stored as it is. */
    public void addCoins(int count) {
        setCoin(count);
    }

    /**
     * Today's step count as the walk tab last worked it out; 0 on a new day.
     */
    public int getCurrentStep() {
        return SpHelper.getInstance().getInt("CURRENT_STEP" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
    }

    public void setCurrentStep(int step) {
        SpHelper.getInstance().putInt("CURRENT_STEP" + DateFormatter.formatNow("yyyy-MM-dd"), step);
    }
}
