package com.daltezo.ahead;

import android.app.AppOpsManager;

/**
 * Whether the system knows an app op (45 is the toast window, which float windows fall back on).
 */
public class OsFeatureChecker {

    public static boolean hasFeature(int op) {
        try {
            return AppOpsManager.class.getField("_NUM_OP").getInt(null) > op;
        } catch (Exception e) {
            return false;
        }
    }
}
