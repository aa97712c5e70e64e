package com.daltezo.ahead;

import android.os.Build;

/**
 * The real-device check: mode 0 checks the device build (an emulator build fails it); mode is
 * 0 unless set.
 */
public class DeviceCheck {
    private static final DeviceCheck INSTANCE = new DeviceCheck();

    public int mode;

    public static DeviceCheck getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    public boolean isPassed() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return !fingerprint.startsWith("generic") && !fingerprint.contains("emulator")
                && !String.valueOf(Build.MODEL).contains("Emulator");
    }
}
