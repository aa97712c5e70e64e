package com.daltezo.ahead;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.test.rommatch.util.PermissionUtil;

import java.util.Map;

public class AppOpsHelper {
    /** checkOp's answers for a guide permission. */
    public static final int MODE_CLOSED = 2;
    public static final int MODE_OPENED = 3;

    /** vivo: the float window is read from app ops. */
    public static boolean isAppOpsRom() {
        return RomChecker.isMaker("vivo");
    }

    public static int getOverlayMode(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
    }

    public static boolean checkOp(Context context) {
        return getOverlayMode(context) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * The state of the guide permission with this code: MODE_OPENED or MODE_CLOSED, or unknownMode
     * when the code is not checked on this ROM.
     */
    public static int checkOp(Context context, int code, int unknownMode) {
        Map<Integer, Boolean> states = PermissionUtil.checkPermissions(context);
        if (!states.containsKey(code)) {
            return unknownMode;
        }
        return states.get(code) ? MODE_OPENED : MODE_CLOSED;
    }
}
