/*
 * Persists the app's local state: two object caches in MMKV (one per user, one shared by all
 * users) plus many flags, counters, timestamps and strings kept in SpHelper and in several named
 * MMKV instances. Objects are cached under their class name, Parcelable ones in MMKV's native form
 * and others as Gson JSON, and the read side picks its decoding from the requested class. Config
 * and user info sit in static fields in front of those caches: setters update both, and getters
 * load lazily and fall back to a new empty instance. Several one-time checks read and clear a flag
 * in a single call. Daily counters add today's yyyy-MM-dd date to their key, so each day starts
 * from the default without any reset.
 */
package com.daltezo.ahead;

import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Set;

/**
 * Every member is static, so callers use the class directly and share one copy of the two cached
 * objects.
 */
public class AppPreferences {
    /**
     * In-memory copy filled lazily by getUserInfo from the shared cache and replaced by
     * setUserInfo. Being public, it can also be assigned directly, which skips persistence.
     */
    public static UserInfo userInfo;
    /**
     * In-memory copy of the config, loaded once by getConfig from the per-user cache and replaced
     * by setConfig.
     */
    public static ConfigResponse config;

    // Cache name bound to the current user's uuid
    public static String getUserCacheName() {
        // Needs a current user to exist. The MMKV id changes with the uuid, for example "CACHE" +
        // "u1" gives "CACHEu1", so after a user switch entries written for the previous user are
        // not visible. The shared cache uses the bare id "CACHE", which is a separate instance.
        return "CACHE" + UserManager.getInstance().getCurrentUser().getUserUuid();
    }

    /**
     * Returns MMKV's encode result. A null object returns true without writing, so whatever entry
     * was stored before stays in place.
     */
    public static boolean putToCache(Object object) {
        if (object == null) {
            return true;
        }

        // The format is chosen by the object's type. The read side chooses by the requested class,
        // so the two match only when the same class is used for both.
        if (object instanceof Parcelable) {
            Logger2.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            // The key is the runtime class name, so a subclass instance is stored under the
            // subclass name and cannot be found by a read that passes the superclass.
            return MMKV.mmkvWithID(getUserCacheName()).encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Logger2.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            // Non-Parcelable objects are stored as a JSON string, which getFromCache decodes with
            // Gson into the requested class.
            return MMKV.mmkvWithID(getUserCacheName()).encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    /**
     * Same encoding and null handling as putToCache, but it writes to the fixed "CACHE" instance
     * that every user shares. getUserInfo reads from this instance.
     */
    public static boolean putToSharedCache(Object object) {
        if (object == null) {
            return true;
        }

        if (object instanceof Parcelable) {
            Logger2.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Logger2.d("cache", "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID("CACHE").encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    // Parcelable entries are decoded as Parcelable; the result is null when nothing is stored
    public static <T> T getFromCache(Class<T> clazz) {
        // The branch depends only on the requested class and not on what is stored. A class that
        // implements Parcelable is always read through decodeParcelable.
        if (Parcelable.class.isAssignableFrom(clazz)) {
            // The raw Class cast is needed because decodeParcelable requires a Parcelable type,
            // and T is not known to be one at compile time.
            Parcelable p = MMKV.mmkvWithID(getUserCacheName()).decodeParcelable(clazz.getName(), (Class) clazz);
            Logger2.d("cache", "=====> get from cache: " + clazz.getName() + ": " + p);
            // Class.cast(null) returns null, so a missing entry comes back as null without an
            // exception.
            return clazz.cast(p);
        } else {
            // The null default makes a missing key show up as null rather than as a string.
            String s = MMKV.mmkvWithID(getUserCacheName()).decodeString(clazz.getName(), null);
            Logger2.d("cache", "=====> get from cache: " + clazz.getName() + ": " + s);
            // Empty text counts as missing. Gson's parse exceptions are not caught here and reach
            // the caller when the stored JSON does not fit the class.
            if (!TextUtils.isEmpty(s)) {
                return new Gson().fromJson(s, clazz);
            }
        }
        return null;
    }

    // Parcelable entries are decoded as Parcelable; the result is null when nothing is stored
    public static <T> T getFromSharedCache(Class<T> clazz) {
        // Same decoding rules as getFromCache, applied to the shared "CACHE" instance instead of
        // the per-user one.
        if (Parcelable.class.isAssignableFrom(clazz)) {
            Parcelable p = MMKV.mmkvWithID("CACHE").decodeParcelable(clazz.getName(), (Class) clazz);
            Logger2.d("cache", "=====> get from cache: " + clazz.getName() + ": " + p);
            return clazz.cast(p);
        } else {
            String s = MMKV.mmkvWithID("CACHE").decodeString(clazz.getName(), null);
            Logger2.d("cache", "=====> get from cache: " + clazz.getName() + ": " + s);
            if (!TextUtils.isEmpty(s)) {
                return new Gson().fromJson(s, clazz);
            }
        }
        return null;
    }

    /**
     * Only increments UsageTracker's retry count. Nothing is stored by this class.
     */
    public static void refreshTaskState() {
        UsageTracker.getInstance().incrementRetryCount();
    }

    /** The scratch cards played today, as the card screens store it. */
    public static int getCardPlayCount() {
        // Reads the "card_play_count" key through getInt. getPlayCardCountToday and
        // incrementPlayCardCount use the separate "sp_play_card_count" key, so the two counters do
        // not affect each other.
        return SpHelper.getInstance().getInt("card_play_count", 0);
    }

    public static void setSelectedWallpaperResId(int resId) {
        SpHelper.getInstance().put("SELECTED_WALLPAPER_RES_ID", resId);
    }

    public static boolean hasObtainedDebrisFree() {
        // Today's date is part of the key, so a flag set on one day is not found the next day and
        // reads as the false default. Keys from earlier days stay in the "debris" instance.
        return MMKV.mmkvWithID("debris").decodeBool("setHasObtainDebrisFree_" + DateFormatter.formatNow("yyyy-MM-dd"), false);
    }

    public static void markDebrisFreeObtained() {
        // Writes only under today's key. hasObtainedDebrisFree must build the same date format to
        // find it.
        MMKV.mmkvWithID("debris").encode("setHasObtainDebrisFree_" + DateFormatter.formatNow("yyyy-MM-dd"), true);
    }

    public static boolean isSplashAdClickFirstTime() {
        // Read-and-clear: the first call returns the default true and stores false, and every
        // later call returns false.
        boolean value = SpHelper.getInstance().get("isSplashAdClickFirst", true);
        if (value) {
            SpHelper.getInstance().put("isSplashAdClickFirst", false);
        }
        return value;
    }

    public static boolean isSplashAdShowFirstTime() {
        // Same read-and-clear pattern with its own key, so each one-time event is tracked on its
        // own.
        boolean value = SpHelper.getInstance().get("isSplashAdShowFirst", true);
        if (value) {
            SpHelper.getInstance().put("isSplashAdShowFirst", false);
        }
        return value;
    }

    public static boolean isPermissionShowFirstTime() {
        boolean value = SpHelper.getInstance().get("isPermissionShowFirst", true);
        if (value) {
            SpHelper.getInstance().put("isPermissionShowFirst", false);
        }
        return value;
    }

    public static boolean isPermissionResultFirstTime() {
        boolean value = SpHelper.getInstance().get("isPermissionResultFirst", true);
        if (value) {
            SpHelper.getInstance().put("isPermissionResultFirst", false);
        }
        return value;
    }

    public static void setCookies(Set<String> cookies) {
        // Stores the whole set under one key, replacing any earlier set.
        SpHelper.getInstance().put("COOKIE", cookies);
    }

    public static Set<String> getCookies() {
        // The cast on null selects SpHelper's Set overload. When nothing is stored the result is
        // null, not an empty set.
        return SpHelper.getInstance().get("COOKIE", (Set<String>) null);
    }

    public static void setLastApplyTime(long time) {
        SpHelper.getInstance().put("LASTAPPLYTIMEMSS", time);
    }

    public static void setFirstRedEnvelope(long type) {
        SpHelper.getInstance().put("first_red_envelope", type);
    }

    public static long getFirstRedEnvelope() {
        // Returns 0 until setFirstRedEnvelope has stored a value.
        return SpHelper.getInstance().get("first_red_envelope", 0L);
    }

    public static void setTheFirstBigRedEnvelope(boolean type) {
        SpHelper.getInstance().put("the_first_big_red_envelope", type);
    }

    public static boolean isTheFirstBigRedEnvelope() {
        // Reads true until setTheFirstBigRedEnvelope(false) is called.
        return SpHelper.getInstance().get("the_first_big_red_envelope", true);
    }

    public static void clearNewRedFirstPageFirstShow() {
        // The clear methods write false, and the matching is-methods default to true. These flags
        // start true and only turn false once cleared.
        SpHelper.getInstance().put("NEW_RED_FIRST_PAGE_FIRST_SHOW", false);
    }

    public static boolean isNewRedFirstPageFirstShow() {
        return SpHelper.getInstance().get("NEW_RED_FIRST_PAGE_FIRST_SHOW", true);
    }

    public static void clearNewRedFirstPageFirstClick() {
        SpHelper.getInstance().put("NEW_RED_FIRST_PAGE_FIRST_CLICK", false);
    }

    public static boolean isNewRedFirstPageFirstClick() {
        return SpHelper.getInstance().get("NEW_RED_FIRST_PAGE_FIRST_CLICK", true);
    }

    public static void clearNewRedSecondPageFirstShow() {
        SpHelper.getInstance().put("NEW_RED_SECOND_PAGE_FIRST_SHOW", false);
    }

    public static void clearNewRedSecondPageFirstClick() {
        SpHelper.getInstance().put("NEW_RED_SECOND_PAGE_FIRST_CLICK", false);
    }

    public static void setCanRefresh(boolean isCanRefresh) {
        SpHelper.getInstance().put("IS_CAN_REFRESH", isCanRefresh);
    }

    public static void markSignInRedBagTime() {
        SpHelper.getInstance().put("SING_IN_RED_BAG_TIME", System.currentTimeMillis());
    }

    public static void markSignInRedBag() {
        // The flag is written first, then markSignInRedBagTime stores the current time in
        // milliseconds.
        SpHelper.getInstance().put("IS_SING_IN_RED_BAG", true);
        markSignInRedBagTime();
    }

    public static boolean isSignInRedBag() {
        return SpHelper.getInstance().get("IS_SING_IN_RED_BAG", false);
    }

    public static long getInstallTime() {
        return SpHelper.getInstance().get("sp_install_time_a", 0L);
    }

    public static void recordInstallTimeIfAbsent() {
        // A value of zero or less counts as absent. The first call stores the current time, and
        // later calls keep that first value.
        if (getInstallTime() <= 0) {
            SpHelper.getInstance().put("sp_install_time_a", System.currentTimeMillis());
        }
    }


    public static void markNewUserRedBag() {
        SpHelper.getInstance().put("IS_NEW_USER_RED_BAG", true);
    }

    public static void markReceiveRedBag() {
        SpHelper.getInstance().put("IS_RECEIVE_RED_BAG", true);
    }

    public static boolean isReceiveRedBag() {
        return SpHelper.getInstance().get("IS_RECEIVE_RED_BAG", false);
    }

    public static boolean isFirstInTab() {
        return SpHelper.getInstance().get("FIRST_IN_TAB", true);
    }

    public static void clearFirstInTab() {
        SpHelper.getInstance().put("FIRST_IN_TAB", false);
    }

    public static int getSignCount() {
        return SpHelper.getInstance().get("SIGNCOUNT", 0);
    }

    public static void setSignCount(int signCount) {
        SpHelper.getInstance().put("SIGNCOUNT", signCount);
    }

    public static boolean isNewFlash() {
        // Defaults to true; clearNewFlash writes false.
        return SpHelper.getInstance().get("NEWFLASH", true);
    }

    public static void clearNewFlash() {
        SpHelper.getInstance().put("NEWFLASH", false);
    }

    public static boolean isNewFlashOn() {
        // Reads the same "NEWFLASH" key as isNewFlash, so clearNewFlash makes both return false.
        return SpHelper.getInstance().get("NEWFLASH", true);
    }

    public static boolean isMoneyMotionShown() {
        return SpHelper.getInstance().get("MONEYMOTIONSHOW", true);
    }

    public static void markMakeMoneyClicked() {
        SpHelper.getInstance().put("MAKE_MONEY_IS_CLICK", true);
    }

    public static void clearMoneyMotionShown() {
        SpHelper.getInstance().put("MONEYMOTIONSHOW", false);
    }

    public static void markTaskFingerShown() {
        SpHelper.getInstance().put("TASKFINGERSHOW", true);
    }

    public static boolean isBubbleMotionClicked() {
        // These "clicked" getters default to true, and the clear methods write false. True
        // therefore means the flag has not been cleared yet.
        return SpHelper.getInstance().get("BUBBLEMOTIONCLICK", true);
    }

    public static boolean isMoneyMotionClicked() {
        return SpHelper.getInstance().get("MONEYMOTIONCLICK", true);
    }

    public static void clearMoneyMotionClicked() {
        SpHelper.getInstance().put("MONEYMOTIONCLICK", false);
    }

    public static void clearBubbleMotionClicked() {
        SpHelper.getInstance().put("BUBBLEMOTIONCLICK", false);
    }

    public static boolean isMakeMoneyNew() {
        return SpHelper.getInstance().get("MAKE_MONEY_IS_NEW", true);
    }

    public static void clearMakeMoneyIsNew() {
        SpHelper.getInstance().put("MAKE_MONEY_IS_NEW", false);
    }

    public static boolean isFirstKey(String key) {
        // Generic read-and-clear for a caller-chosen key, stored with the prefix "sp_first_key_".
        // For example, "x" gives true once and false after that. A null key becomes
        // "sp_first_key_null" through string concatenation.
        boolean value = SpHelper.getInstance().get("sp_first_key_" + key, true);
        if (value) {
            SpHelper.getInstance().put("sp_first_key_" + key, false);
        }
        return value;
    }

    public static boolean isFirstSign() {
        return SpHelper.getInstance().get("FIRST_SIGN", true);
    }

    public static void clearFirstSign() {
        SpHelper.getInstance().put("FIRST_SIGN", false);
    }

    public static void clearShowNewGuide1() {
        SpHelper.getInstance().put("SHOWNEWGUIDE1", false);
    }

    public static String getFirstComeWalk() {
        // Empty string when nothing is stored.
        return SpHelper.getInstance().get("FIRST_COME_WALK", "");
    }

    public static boolean isNewOpenTab() {
        return SpHelper.getInstance().get("NewOpenTab", true);
    }

    public static void clearNewOpenTab() {
        SpHelper.getInstance().put("NewOpenTab", false);
    }

    public static boolean isNewReward() {
        return SpHelper.getInstance().get("newReward", true);
    }

    public static void clearNewReward() {
        SpHelper.getInstance().put("newReward", false);
    }

    public static boolean isNewBubbleClick() {
        return SpHelper.getInstance().get("newBubbleClick", true);
    }

    public static void clearNewBubbleClick() {
        SpHelper.getInstance().put("newBubbleClick", false);
    }

    public static boolean isNewRewardTurnTable() {
        return SpHelper.getInstance().get("newRewardTurnTable", true);
    }

    public static void setNewRewardTurnTable(boolean isNew) {
        SpHelper.getInstance().put("newRewardTurnTable", isNew);
    }

    public static int getAddStepNum() {
        return SpHelper.getInstance().get("ADDSTEPNUM", 0);
    }

    public static void setAddStepNum(int addStepNum) {
        SpHelper.getInstance().put("ADDSTEPNUM", addStepNum);
    }

    public static boolean isAddStep() {
        // Unlike its neighbours, this uses getBoolean with no explicit default, so the missing-key
        // result is whatever SpHelper.getBoolean returns.
        return SpHelper.getInstance().getBoolean("ADDSTEP");
    }

    public static void setAddStep(boolean isAdd) {
        SpHelper.getInstance().put("ADDSTEP", isAdd);
    }

    public static void setFinishStepTarget(boolean isAdd) {
        SpHelper.getInstance().put("ISFINISHSTEPTARGET", isAdd);
    }

    public static boolean isLeave() {
        // Defaults to true until setLeave stores a value.
        return SpHelper.getInstance().get("leave", true);
    }

    public static void setPreShowTreasureIndex(int index) {
        SpHelper.getInstance().put("PRESHOWTREASUREINDEX", index);
    }

    public static void setPreShowTreasureIndex2(int index) {
        SpHelper.getInstance().put("PRESHOWTREASUREINDEX2", index);
    }

    public static int getPreShowTreasureIndex2() {
        // -1 means no index has been stored under this key.
        return SpHelper.getInstance().get("PRESHOWTREASUREINDEX2", -1);
    }

    public static int getAddDifNum() {
        return SpHelper.getInstance().get("ADDDIFNUM", 0);
    }

    public static void setAddDifNum(int addDifNum) {
        SpHelper.getInstance().put("ADDDIFNUM", addDifNum);
    }

    public static boolean isAddDif() {
        return SpHelper.getInstance().get("ADDDIF", false);
    }

    public static void setAddDif(boolean addDif) {
        SpHelper.getInstance().put("ADDDIF", addDif);
    }

    public static void setLeave(boolean isLeave) {
        SpHelper.getInstance().put("leave", isLeave);
    }

    public static String getSignTime() {
        // The sign time is stored as free text, with an empty default.
        return SpHelper.getInstance().get("SIGN_TIME", "");
    }

    public static void setSignTime(String signTime) {
        SpHelper.getInstance().put("SIGN_TIME", signTime);
    }

    public static String getSignRemindTime() {
        return SpHelper.getInstance().get("SIGN_REMIDE_TIME", "");
    }

    public static void setSignRemindTime(String signTime) {
        SpHelper.getInstance().put("SIGN_REMIDE_TIME", signTime);
    }

    public static boolean isDelayedSign() {
        return SpHelper.getInstance().get("IS_DELAYED_SIGN", false);
    }

    public static boolean isSignRemindEnabled() {
        return SpHelper.getInstance().get("SIGN_REMIND_ENABLED", true);
    }

    public static boolean isVideoCoinEntranceEnabled() {
        return SpHelper.getInstance().get("VIDEO_COIN_ENTRANCE", true);
    }

    public static void setLimitCoinCounting(boolean counting) {
        SpHelper.getInstance().put("LIMIT_COIN_COUNTING", counting);
    }

    public static boolean isActivityEnd() {
        return SpHelper.getInstance().get("is_activity_end", false);
    }

    public static void setActivityEnd(boolean isActivityEnd) {
        SpHelper.getInstance().put("is_activity_end", isActivityEnd);
    }

    public static String getPreviousDate() {
        // Read through getString with no default supplied.
        return SpHelper.getInstance().getString("PREVIOUS_DATE");
    }

    public static void setPreviousDate(String date) {
        SpHelper.getInstance().put("PREVIOUS_DATE", date);
    }

    public static String getWithdrawalAmount() {
        // The amount is kept as a string, and "0" is returned when nothing is stored.
        return MMKV.defaultMMKV().decodeString("withdrawal_amount", "0");
    }

    public static void setWithdrawalAmount(String withdrawalAmount) {
        MMKV.defaultMMKV().encode("withdrawal_amount", withdrawalAmount);
    }

    public static int getOneDayTotalRedEnvelopes() {
        // These counters live in the default MMKV instance with no date in the key. They persist
        // across days until a setter overwrites them.
        int count = MMKV.defaultMMKV().decodeInt("one_day_total_red_envelopes", 0);
        return count;
    }

    public static void setOneDayTotalRedEnvelopes(int kk) {
        MMKV.defaultMMKV().encode("one_day_total_red_envelopes", kk);
    }

    public static int getTwoDayTotalRedEnvelopes() {
        int count = MMKV.defaultMMKV().decodeInt("two_day_total_red_envelopes", 0);
        return count;
    }

    public static void setTwoDayTotalRedEnvelopes(int kk) {
        MMKV.defaultMMKV().encode("two_day_total_red_envelopes", kk);
    }

    public static int getThreeDayTotalRedEnvelopes() {
        int count = MMKV.defaultMMKV().decodeInt("three_day_total_red_envelopes", 0);
        return count;
    }

    public static void setThreeDayTotalRedEnvelopes(int kk) {
        MMKV.defaultMMKV().encode("three_day_total_red_envelopes", kk);
    }

    public static int getOneDayProgressRedEnvelopes() {
        int count = MMKV.defaultMMKV().decodeInt("one_day_progress_red_envelopes", 0);
        return count;
    }

    public static void setOneDayProgressRedEnvelopes(int kk) {
        MMKV.defaultMMKV().encode("one_day_progress_red_envelopes", kk);
    }

    public static int getTwoDayProgressRedEnvelopes() {
        int count = MMKV.defaultMMKV().decodeInt("two_day_progress_red_envelopes", 0);
        return count;
    }

    public static void setTwoDayProgressRedEnvelopes(int kk) {
        MMKV.defaultMMKV().encode("two_day_progress_red_envelopes", kk);
    }

    public static int getThreeDayProgressRedEnvelopes() {
        int count = MMKV.defaultMMKV().decodeInt("three_day_progress_red_envelopes", 0);
        return count;
    }

    public static void setThreeDayProgressRedEnvelopes(int kk) {
        MMKV.defaultMMKV().encode("three_day_progress_red_envelopes", kk);
    }

    public static int getOneDayProgress() {
        // Day progress values use the same undated storage as the envelope counters above.
        int count = MMKV.defaultMMKV().decodeInt("one_day_progress", 0);
        return count;
    }

    public static void setOneDayProgress(int kk) {
        MMKV.defaultMMKV().encode("one_day_progress", kk);
    }

    public static int getTwoDayProgress() {
        int count = MMKV.defaultMMKV().decodeInt("two_day_progress", 0);
        return count;
    }

    public static void setTwoDayProgress(int kk) {
        MMKV.defaultMMKV().encode("two_day_progress", kk);
    }

    public static int getThreeDayProgress() {
        int count = MMKV.defaultMMKV().decodeInt("three_day_progress", 0);
        return count;
    }

    public static void setThreeDayProgress(int kk) {
        MMKV.defaultMMKV().encode("three_day_progress", kk);
    }

    public static int getDebrisTimes() {
        // Unlike the other debris counters, this key has no date suffix, so the value carries over
        // from day to day.
        int count = MMKV.mmkvWithID("debris").decodeInt("debris_times", 0);
        return count;
    }

    public static void setDebrisTimes(int kk) {
        MMKV.mmkvWithID("debris").encode("debris_times", kk);
    }

    public static void setDebrisIdiomTimes(int kk) {
        // Stored under today's key, so the count read by getDebrisIdiomTimes returns to 0 on a new
        // day.
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_" + DateFormatter.formatNow("yyyy-MM-dd"), kk);
    }

    public static int getDebrisIdiomTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_idiom_times_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
    }

    public static void incrementAllTurntableTimes() {
        // Read-then-write of today's count. For example, 2 becomes 3, and on a new day the getter
        // returns 0, so the first call stores 1.
        int idiomTimes = getAllTurntableTimesForDebris();
        MMKV.mmkvWithID("debris").encode("AllTurntableTimesForDebris_" + DateFormatter.formatNow("yyyy-MM-dd"), idiomTimes + 1);
    }

    public static void incrementEachTurntableTimes() {
        int idiomTimes = getEachTurntableTimesForDebris();
        MMKV.mmkvWithID("debris").encode("EachTurntableTimesForDebris_" + DateFormatter.formatNow("yyyy-MM-dd"), idiomTimes + 1);
    }

    public static void incrementAllIdiomTimes() {
        int idiomTimes = getAllIdiomTimesForDebris();
        MMKV.mmkvWithID("debris").encode("AllIdiomTimesForDebris_" + DateFormatter.formatNow("yyyy-MM-dd"), idiomTimes + 1);
    }

    public static void markDebrisIdiomTimesAdded() {
        // Sets today's flag only. The key for the next day is unset again.
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_has_add_" + DateFormatter.formatNow("yyyy-MM-dd"), true);
    }

    public static void incrementDebrisAddIdiomTimes() {
        // Adds one to today's added-idiom count, starting from 0 when today has no entry.
        int idiomTimes = getDebrisAddIdiomTimes();
        MMKV.mmkvWithID("debris").encode("debris_add_idiom_times_" + DateFormatter.formatNow("yyyy-MM-dd"), idiomTimes + 1);
    }

    public static void resetDebrisAddTurntableTimes() {
        // Writes 0 under today's key only. Entries from other days are left untouched.
        MMKV.mmkvWithID("debris").encode("debris_add_turntable_times_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
    }

    public static int getWallpaperTimes() {
        return SpHelper.getInstance().get("WALLPAPER_TIMES", 0);
    }

    public static int getDebrisWatchTimes() {
        // Today's watch count, or 0 when today has no entry.
        int count = MMKV.mmkvWithID("debris").decodeInt("debris_watch_times_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static void incrementDebrisWatchTimes() {
        // For example, 4 becomes 5. The same key format is used for both the read and the write.
        int watchTimes = getDebrisWatchTimes();
        MMKV.mmkvWithID("debris").encode("debris_watch_times_" + DateFormatter.formatNow("yyyy-MM-dd"), watchTimes + 1);
    }

    public static int getAllTurntableTimesForDebris() {
        // Each of these getters reads today's key in the "debris" instance and returns 0 when it
        // is absent.
        int count = MMKV.mmkvWithID("debris").decodeInt("AllTurntableTimesForDebris_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static int getEachTurntableTimesForDebris() {
        int count = MMKV.mmkvWithID("debris").decodeInt("EachTurntableTimesForDebris_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static int getAllIdiomTimesForDebris() {
        int count = MMKV.mmkvWithID("debris").decodeInt("AllIdiomTimesForDebris_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static int getDebrisAddIdiomTimes() {
        int count = MMKV.mmkvWithID("debris").decodeInt("debris_add_idiom_times_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static int getDebrisTurntableTimes() {
        int count = MMKV.mmkvWithID("debris").decodeInt("debris_turntable_times_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static int getDebrisAddTurntableTimes() {
        int count = MMKV.mmkvWithID("debris").decodeInt("debris_add_turntable_times_" + DateFormatter.formatNow("yyyy-MM-dd"), 0);
        return count;
    }

    public static int getIdiomTodayAnswerTime() {
        // Answer counters are undated ints in the default instance with a default of 0. Each
        // setter overwrites the value as given.
        int count = MMKV.defaultMMKV().decodeInt("idiom_today_answer_time", 0);
        return count;
    }

    public static int getIdiomBoxAnswerTime() {
        int count = MMKV.defaultMMKV().decodeInt("idiom_box_answer_time", 0);
        return count;
    }

    public static int getCorrectAnswerTime() {
        int count = MMKV.defaultMMKV().decodeInt("correct_answer_time", 0);
        return count;
    }

    public static int getSumCorrectAnswerTime() {
        int count = MMKV.defaultMMKV().decodeInt("sum_correct_answer_time", 0);
        return count;
    }

    public static void setIdiomTodayAnswerTime(int time) {
        MMKV.defaultMMKV().encode("idiom_today_answer_time", time);
    }

    public static void setIdiomBoxAnswerTime(int time) {
        MMKV.defaultMMKV().encode("idiom_box_answer_time", time);
    }

    public static void setCorrectAnswerTime(int time) {
        MMKV.defaultMMKV().encode("correct_answer_time", time);
    }

    public static void setSumCorrectAnswerTime(int time) {
        MMKV.defaultMMKV().encode("sum_correct_answer_time", time);
    }

    public static void setConfig(ConfigResponse config) {
        // The field is updated before persisting. With null, the field is cleared but putToCache
        // writes nothing, so the next getConfig reloads the previously cached config.
        AppPreferences.config = config;
        putToCache(config);
    }

    public static ConfigResponse getConfig() {
        // Falls back from memory to the per-user cache, which needs a current user, and then to a
        // new empty instance. The result is never null, and the empty fallback is kept in the
        // field but not written to the cache.
        if (config == null) config = getFromCache(ConfigResponse.class);
        if (config == null) config = new ConfigResponse();
        return config;
    }

    public static boolean isIdiomGuide() {
        return SpHelper.getInstance().get("IDIOM_GUIDE", false);
    }

    public static void markIdiomGuide() {
        SpHelper.getInstance().put("IDIOM_GUIDE", true);
    }

    public static String getClickPlayEntranceTime() {
        // The default is a single space, not an empty string, so TextUtils.isEmpty on an unset
        // value returns false.
        return SpHelper.getInstance().get("CLICK_PLAY_ENTRANCE_TIME", " ");
    }

    public static void setClickPlayEntranceTime(String time) {
        SpHelper.getInstance().put("CLICK_PLAY_ENTRANCE_TIME", time);
    }

    public static void markClickPlayEntrance() {
        SpHelper.getInstance().put("CLICK_PLAY_ENTRANCE", true);
    }

    public static String getClickRoundBubbleFirstInSameDay() {
        // Also defaults to a single space when nothing is stored.
        return SpHelper.getInstance().get("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", " ");
    }

    public static void setClickRoundBubbleFirstInSameDay(String count) {
        SpHelper.getInstance().put("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", count);
    }

    public static void setBubbleBtTime(long count) {
        SpHelper.getInstance().put("BUBBLE_BT_TIME", count);
    }

    public static boolean isPermissionRewarded() {
        return SpHelper.getInstance().get("PERMISSION_REWARD", false);
    }

    public static void markPermissionRewarded() {
        SpHelper.getInstance().put("PERMISSION_REWARD", true);
    }

    public static long getPermissionGrantedTimeMs() {
        // -1 means no grant time has been recorded.
        return SpHelper.getInstance().get("PERMISSION_GRANTED_TIME_MS", -1L);
    }

    public static void setPermissionGrantedTimeMs(long ms) {
        SpHelper.getInstance().put("PERMISSION_GRANTED_TIME_MS", ms);
    }

    public static boolean isFirstShowTurntableGuide() {
        return SpHelper.getInstance().get("FIRSTSHOWBTURNTABBLEGUIDE", true);
    }

    public static void clearFirstShowTurntableGuide() {
        SpHelper.getInstance().put("FIRSTSHOWBTURNTABBLEGUIDE", false);
    }

    public static void setHideTurntableGuide(boolean isHide) {
        SpHelper.getInstance().put("IS_HIDE_TURNTABLE_GUIDE", isHide);
    }

    public static boolean isAree() {
        // The Aree flag is kept in the default instance; mark and clear store true and false.
        return MMKV.defaultMMKV().decodeBool("aree", false);
    }

    public static void markAree() {
        MMKV.defaultMMKV().encode("aree", true);
    }

    public static void clearAree() {
        MMKV.defaultMMKV().encode("aree", false);
    }

    public static String getLuckRedBag(int positon) {
        // One entry per position, for example 3 gives key "LuckRedBag_Key3". decodeString without
        // a default returns null when the entry is missing.
        return MMKV.mmkvWithID("luckredbag").decodeString("LuckRedBag_Key" + positon);
    }

    public static void setLuckRedBag(String redBag, int positon) {
        MMKV.mmkvWithID("luckredbag").encode("LuckRedBag_Key" + positon, redBag);
    }

    public static String getSportRedBag() {
        return MMKV.mmkvWithID("sportredbag").decodeString("SportRedBag_Key");
    }

    public static void setSportRedBag(String redBag) {
        MMKV.mmkvWithID("sportredbag").encode("SportRedBag_Key", redBag);
    }

    public static boolean isTurntableRedBagClicked(int positon) {
        // One flag per position, false until set.
        return MMKV.mmkvWithID("TurntableRedBagClick").decodeBool("TurntableRedBagClick_Key" + positon, false);
    }

    public static void setTurntableRedBagClicked(boolean flag, int positon) {
        MMKV.mmkvWithID("TurntableRedBagClick").encode("TurntableRedBagClick_Key" + positon, flag);
    }

    public static List<Long> getQuestionIds() {
        String json = MMKV.defaultMMKV().decodeString("question_ids_list_key");
        // A missing or empty entry returns null, not an empty list.
        if (TextUtils.isEmpty(json)) return null;
        // The TypeToken keeps the element type as Long. A plain List read through Gson would turn
        // JSON numbers into Double.
        return new Gson().fromJson(json, new TypeToken<List<Long>>() {
        }.getType());
    }

    public static void setQuestionIds(List<Long> ids) {
        // Gson writes a null list as the text "null", which getQuestionIds parses back to null.
        String json = new Gson().toJson(ids);
        MMKV.defaultMMKV().encode("question_ids_list_key", json);
    }

    public static int getAnswerQuestionIndex() {
        int type = MMKV.defaultMMKV().decodeInt("answer_question_index", 0);
        return type;
    }

    public static void setAnswerQuestionIndex(int type) {
        MMKV.defaultMMKV().encode("answer_question_index", type);
    }

    public static int getAnswerQuestionPage() {
        // The page starts at 1 by default, while the index in getAnswerQuestionIndex starts at 0.
        int type = MMKV.defaultMMKV().decodeInt("answer_question_page", 1);
        return type;
    }

    public static void setAnswerQuestionPage(int type) {
        MMKV.defaultMMKV().encode("answer_question_page", type);
    }

    public static void markKepAe() {
        // The "kep_ae" instance is opened in multi-process mode, so writes are visible to the
        // app's other processes. Its four accessors all open it the same way and share it under
        // the keys "kep_ae" and "init".
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("kep_ae", true);
    }

    public static boolean isKepAe() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("kep_ae", false);
    }

    public static void markKepInit() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("init", true);
    }

    public static boolean isKepInit() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("init", false);
    }

    public static void markFirstGet25wCoin() {
        // The "coin" instance holds only this one flag, false until marked.
        MMKV.mmkvWithID("coin").encode("firstGet25wCoin", true);
    }

    public static boolean isFirstGet25wCoin() {
        return MMKV.mmkvWithID("coin").decodeBool("firstGet25wCoin", false);
    }

    public static void markGetMoney() {
        MMKV.mmkvWithID("money").encode("get_money", true);
    }

    public static boolean isGetMoney() {
        return MMKV.mmkvWithID("money").decodeBool("get_money", false);
    }

    public static void setRedRainShowTime(long time) {
        // Despite its name, the key holds a long timestamp in the "money" instance. The getter
        // returns 0 when it is unset.
        MMKV.mmkvWithID("money").encode("isShowRedRain", time);
    }

    public static long getRedRainShowTime() {
        return MMKV.mmkvWithID("money").decodeLong("isShowRedRain", 0L);
    }

    public static String getTimeOpenDzz() {
        return SpHelper.getInstance().get("TIME_OPEN_DZZ", "");
    }

    public static void setTimeOpenDzz(String time) {
        SpHelper.getInstance().put("TIME_OPEN_DZZ", time);
    }

    public static void setRedEnvelopeDetails(String type) {
        MMKV.defaultMMKV().encode("red_envelope_details", type);
    }

    public static String getRedEnvelopeDetails() {
        return MMKV.defaultMMKV().decodeString("red_envelope_details", "");
    }

    public static void setAutoTurntable(boolean count) {
        // This flag has its own MMKV instance with a single key.
        MMKV.mmkvWithID("AutoTurntable").encode("AutoTurntable_Key", count);
    }

    public static boolean isAutoTurntable() {
        return MMKV.mmkvWithID("AutoTurntable").decodeBool("AutoTurntable_Key", false);
    }

    public static boolean isNotificationDialogShown() {
        return SpHelper.getInstance().get("IS_SHOW_NOTIFICATION_DIALOG", false);
    }

    public static void setNotificationDialogShown(boolean isShown) {
        SpHelper.getInstance().put("IS_SHOW_NOTIFICATION_DIALOG", isShown);
    }

    public static void setOpenMakeMoneyPageTime(String time) {
        SpHelper.getInstance().put("OPEN_MAKE_MONEY_PAGE_TIME", time);
    }

    public static String getOpenMakeMoneyPageTime() {
        // The default is today's date, so an unset value reads as today, for example the same
        // yyyy-MM-dd string that DateFormatter produces now.
        return SpHelper.getInstance().get("OPEN_MAKE_MONEY_PAGE_TIME", DateFormatter.formatNow("yyyy-MM-dd"));
    }

    public static void setLastGetMoneyTime(long timestamp) {
        SpHelper.getInstance().put("LAST_GET_MONEY_TIME", timestamp);
    }

    public static long getLastGetMoneyTime() {
        return SpHelper.getInstance().get("LAST_GET_MONEY_TIME", 0L);
    }

    public static boolean isWithdrawCash() {
        return SpHelper.getInstance().get("IS_WITHDRAW_CASH", false);
    }

    public static void markWithdrawCash() {
        SpHelper.getInstance().put("IS_WITHDRAW_CASH", true);
    }

    public static String getTodayRecommendedPlay() {
        return SpHelper.getInstance().get("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void clearTodayRecommendedPlay() {
        SpHelper.getInstance().put("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void appendTodayRecommendedPlay(String count) {
        // Empty input is ignored. Otherwise a comma and the value are added, so starting from ""
        // the results are ",a" and then ",a,b". Duplicates are not checked, and
        // clearTodayRecommendedPlay resets the value to "".
        if (TextUtils.isEmpty(count)) return;
        String todayPlay = getTodayRecommendedPlay();
        SpHelper.getInstance().put("TODAY_RECOMMENDED_PLAY", todayPlay + "," + count);
    }

    public static void setTurntableList(String value) {
        // The list is stored as an opaque string; any structure inside it belongs to the callers.
        MMKV.mmkvWithID("TurntableList").encode("TurntableList_Key", value);
    }

    public static String getTurntableList() {
        return MMKV.mmkvWithID("TurntableList").decodeString("TurntableList_Key");
    }

    public static void setTurntableTime(String value) {
        MMKV.mmkvWithID("TurntableTime").encode("TurntableTime_Key", value);
    }

    public static String getTurntableTime() {
        return MMKV.mmkvWithID("TurntableTime").decodeString("TurntableTime_Key");
    }

    public static void setSuspendRedBag(String value) {
        MMKV.mmkvWithID("suspendredbag").encode("SuspendRedBag_Key", value);
    }

    // Returns the previous flag value and sets it on the first call
    public static boolean consumeFirstMainPageSwitch() {
        boolean ovalue = MMKV.defaultMMKV().decodeBool("f_m_p_sw_st", false);
        // The flag is written only while it is false, so there is a single write. The first call
        // returns false and later calls return true, the opposite of the isSplashAd...FirstTime
        // methods.
        if (!ovalue) {
            MMKV.defaultMMKV().encode("f_m_p_sw_st", true);
        }
        return ovalue;
    }

    public static void clearFirstHomePageShow() {
        // Stores false under "isFirstHomePageShow" in the "money" instance.
        MMKV.mmkvWithID("money").encode("isFirstHomePageShow", false);
    }

    public static void markSurpriseRedBagTime() {
        SpHelper.getInstance().put("SURPRISE_RED_BAG_TIME", System.currentTimeMillis());
    }

    public static UserInfo getUserInfo() {
        // Loads from the shared cache, not the per-user one, so the value does not depend on the
        // current user. The empty fallback is kept in memory but not persisted.
        if (userInfo == null) {
            userInfo = getFromSharedCache(UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        AppPreferences.userInfo = userInfo;
        // A null argument stores an empty UserInfo in the cache while the field becomes null. The
        // next getUserInfo then reloads that empty object from the shared cache.
        if (userInfo == null) putToSharedCache(new UserInfo());
        else putToSharedCache(userInfo);
    }

    public static boolean isMineLimitPacketFirstShow() {
        return SpHelper.getInstance().get("MINE_LIMIT_PACKET_FIRST_SHOW", true);
    }

    public static void setMineLimitPacketFirstShow(boolean isMineLimitPacketFirstShow) {
        SpHelper.getInstance().put("MINE_LIMIT_PACKET_FIRST_SHOW", isMineLimitPacketFirstShow);
    }

    // Resets the counter when the last play was not today
    public static int getPlayCardCountToday() {
        // An unset time reads as 0, which isToday rejects, so the first call ever also takes the
        // reset path.
        if (android.text.format.DateUtils.isToday(getLastPlayCardTime())) {
            return SpHelper.getInstance().get("sp_play_card_count", 0);
        }
        // Resetting also stamps the current time, which starts today's window even without a play.
        // For example, a count of 5 from yesterday returns 0 and stores 0 together with the
        // current time.
        SpHelper.getInstance().put("sp_play_card_count", 0);
        markLastPlayCardTime();
        return 0;
    }

    public static long getLastPlayCardTime() {
        return SpHelper.getInstance().get("sp_last_play_card", 0L);
    }

    public static void incrementPlayCardCount() {
        // Going through getPlayCardCountToday means a stale count is reset before adding.
        // Yesterday's 5 becomes 1 on the first play today, and the reset path has already stamped
        // the time.
        int count = getPlayCardCountToday();
        SpHelper.getInstance().put("sp_play_card_count", count + 1);

    }

    public static void markLastPlayCardTime() {
        // Stores only the timestamp. The count is left unchanged.
        SpHelper.getInstance().put("sp_last_play_card", System.currentTimeMillis());
    }
}
