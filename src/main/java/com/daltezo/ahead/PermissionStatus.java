package com.daltezo.ahead;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the state of the guide's ROM permissions. Auto-start cannot be read on any ROM, so it is
 * the user's answer saved by the guide ("cm_permission_auto_start"). Lock-screen show and
 * background popup are checked only on MIUI (its app ops 10020 and 10021) and vivo (its permission
 * manager's provider, where state 0 means allowed).
 */
public class PermissionStatus {

    public static boolean hasAutoStartPermission() {
        return PreferenceStore.getInstance().getBoolean("cm_permission_auto_start", false);
    }

    public static boolean hasLockScreenPermission(Context context) {
        if (RomChecker.isFullPermissionRom()) {
            return OverlayPermissionHelper.checkAppOp(context, 10020);
        }
        return isVivoAllowed(context, "control_locked_screen_action");
    }

    public static boolean hasBackgroundPopupPermission(Context context) {
        if (RomChecker.isFullPermissionRom()) {
            return OverlayPermissionHelper.checkAppOp(context, 10021);
        }
        return isVivoAllowed(context, "start_bg_activity");
    }

    public static boolean isVivoAllowed(Context context, String table) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/" + table);
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"currentstate"},
                "pkgname = ?", new String[]{context.getPackageName()}, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
