package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

import ad.standin.AdFill;

/**
 * Stand-in for the Tencent Turing device service (com.tencent.turingfd): hands out an OpenID
 * ticket for this device, valid for a day, or an error code when the stand-in switch says error.
 */
public final class TuringFdService {
    public interface ITuringDID {
        int getErrorCode();

        long getExpiredTimestamp();

        String getOpenIdTicket();
    }

    private TuringFdService() {
    }

    public static ITuringDID getTuringDID(Context context) {
        final boolean ok = !"error".equals(AdFill.mode("turing"));
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String ticket = UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
        final long expires = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        return new ITuringDID() {
            @Override
            public int getErrorCode() {
                return ok ? 0 : AdFill.ERROR;
            }

            @Override
            public long getExpiredTimestamp() {
                return ok ? expires : 0;
            }

            @Override
            public String getOpenIdTicket() {
                return ok ? ticket : null;
            }
        };
    }
}
