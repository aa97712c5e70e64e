package com.daltezo.ahead;

/** Which permission requests this build's channel allows the splash to make: all of them. */
public class ChannelFeatures {

    public static boolean supportsStorageRequest() {
        return true;
    }

    public static boolean supportsPhoneStateRequest() {
        return true;
    }

    public static boolean supportsNotificationRequest() {
        return true;
    }

    public static boolean supportsLocationRequest() {
        return true;
    }

    public static boolean supportsPhoneNumberRequest() {
        return true;
    }
}
