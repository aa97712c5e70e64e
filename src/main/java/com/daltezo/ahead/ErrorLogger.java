package com.daltezo.ahead;

/** The OAID helpers' log. */
public final class ErrorLogger {
    public static final String TAG = "OaidHelper";

    private ErrorLogger() {
    }

    public static void logMessage(String message) {
        Logger2.log(TAG, message);
    }

    public static void logError(Throwable e) {
        Logger2.e(TAG, String.valueOf(e));
    }

    public static void log(Throwable e) {
        logError(e);
    }
}
