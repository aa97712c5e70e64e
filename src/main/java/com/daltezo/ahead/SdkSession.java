package com.daltezo.ahead;

/** The coin-video module's session: the token its coin commits carry. */
public final class SdkSession {
    public static String token = "";

    private SdkSession() {
    }
}
