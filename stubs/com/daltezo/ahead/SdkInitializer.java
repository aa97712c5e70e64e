package com.daltezo.ahead;

import android.content.Context;

/** Stand-in for the UROI reporting start-up (not served): keeps the config it is started with. */
public class SdkInitializer {
    public static SdkConfig config;

    public static void init(Context context, SdkConfig config) {
        SdkInitializer.config = config;
    }
}
