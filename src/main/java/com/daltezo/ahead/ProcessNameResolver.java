package com.daltezo.ahead;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** The name of the process the app runs in. */
public final class ProcessNameResolver {
    private ProcessNameResolver() {
    }

    public static String resolve(Context context) {
        return resolve(context, null);
    }

    /** The process name, or the given default when it cannot be found. */
    public static String resolve(Context context, String defaultName) {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return defaultName;
    }
}
