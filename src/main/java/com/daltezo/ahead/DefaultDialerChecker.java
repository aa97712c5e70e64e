/*
 * Reports whether this app is the device's default dialer by comparing its package name with the
 * one TelecomManager returns.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.TextUtils;

public class DefaultDialerChecker {
    public static boolean isDefaultDialer(Context context) {
        // getDefaultDialerPackage needs API 23 (M), so older versions and a null context both give
        // false.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager == null) {
                return false;
            }
            LogUtil.log("isDefaultDialerPackage " + telecomManager.getDefaultDialerPackage());
            return TextUtils.equals(context.getPackageName(), telecomManager.getDefaultDialerPackage());
        } else {
            return false;
        }
    }
}
