package com.daltezo.ahead;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether this build is debuggable.
 */
public class DebugConfig {

    public static boolean isDebug() {
        Context context = AppInfo.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
