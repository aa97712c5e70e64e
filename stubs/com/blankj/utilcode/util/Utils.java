// Stand-in for AndroidUtilCode's Utils (com.blankj:utilcode is served only in an AndroidX build): getApp() hands
// back the running Application, read from the process's ActivityThread.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application in this process", e);
        }
    }
}
