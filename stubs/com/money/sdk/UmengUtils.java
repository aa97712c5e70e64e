package com.money.sdk;

import android.content.Context;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.StorageCheck;

/**
 * Stand-in for the maker's wrapper of the Umeng analytics SDK (not served): the device id it
 * reports under (here the device's Android id) and whether the caller runs in the main process.
 */
public class UmengUtils {

    public static String getDeviceId() {
        return AppInfo.getDeviceId();
    }

    public static boolean isMainProcess(Context context) {
        return StorageCheck.check(context);
    }
}
