/*
 * Background thread that fetches a Turing device-ID object for the given context; with error code
 * 0 it logs the expiry and stores the open-ID ticket in SdkConfig.openIdTicket, otherwise it logs
 * an error and leaves that field as it was.
 */
package com.to.tosdk;

import android.content.Context;

import com.daltezo.ahead.Logger2;
import com.tencent.turingfd.sdk.base.TuringFdService;

import shared.SdkConfig;

public final class ToSdk$3 extends Thread {

    public final Context context;

    public ToSdk$3(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TuringFdService.ITuringDID instance = TuringFdService.getTuringDID(this.context);
        if (instance.getErrorCode() != 0) {
            Logger2.e("ToSdk", "turing error");
            return;
        }
        Logger2.info("ToSdk", "openid ticket received");
        Logger2.info("ToSdk", "expiredTimestamp : " + instance.getExpiredTimestamp());
        SdkConfig.openIdTicket = instance.getOpenIdTicket();
    }
}
