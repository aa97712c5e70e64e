package com.daltezo.ahead;

/** Whether the SDK may run its background part: once the user has agreed to the privacy terms. */
public final class AppState {

    public static boolean isEnabled() {
        SdkLauncher launcher = SdkLauncher.getInstance();
        return launcher != null && launcher.isAgreed();
    }
}
