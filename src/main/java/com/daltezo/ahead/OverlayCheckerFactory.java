package com.daltezo.ahead;

import android.content.Context;
import android.os.Build;

/**
 * Picks how a phone-manager ROM's float-window switch is read: from M the system setting, before it
 * app op 24.
 */
public class OverlayCheckerFactory {

    public interface Checker {
        boolean hasPermission(Context context);
    }

    public static Checker getChecker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new Checker() {
                @Override
                public boolean hasPermission(Context context) {
                    return OverlayPermissionHelper.canDrawOverlays(context);
                }
            };
        }
        return new Checker() {
            @Override
            public boolean hasPermission(Context context) {
                return OverlayPermissionHelper.checkAppOp(context, 24);
            }
        };
    }
}
