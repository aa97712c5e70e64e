package com.daltezo.ahead;

import android.content.Context;

/**
 * Stand-in for the device-ID (OAID) SDK's id client that DispatchHandler serves: the caller
 * posts message 666 and waits on getLock(); the handler stores fetch's answer with setResult
 * and wakes it. This host has no device-ID service, so fetch finds no ID and answers null.
 */
public class SdkIdFetcher {

    public static final Object lock = new Object();
    public static volatile String result;

    public static Object getLock() {
        return lock;
    }

    public static void setResult(String value) {
        result = value;
    }

    public static String getResult() {
        return result;
    }

    /**
     * The ID of the given type for the given app id, or null when the device gives none.
     */
    public static String fetch(Context context, int type, String appId) {
        return null;
    }
}
