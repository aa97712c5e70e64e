package com.daltezo.ahead;

import android.util.Log;

/**
 * Stand-in for the device-ID (OAID) SDK's error log: it writes the failure to the log.
 */
public class ErrorReporter {

    public static void report(Throwable th) {
        Log.e("SdkIdFetcher", "id fetch failed", th);
    }
}
