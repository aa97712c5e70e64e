/*
 * A handler on the given looper that, for message code 666, fetches an ID using the bundle's
 * "type" and "appid", stores it through SdkIdFetcher.setResult and then wakes a thread that waits
 * on SdkIdFetcher's lock.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DispatchHandler extends Handler {
    public Context context;

    public DispatchHandler(SdkIdFetcher subRange, Looper looper, Context context) {
        super(looper);
        this.context = context;
    }

    public final void handleMessage(Message message) {
        if (message.what == 666) {
            try {
                Bundle data = message.getData();
                if (data != null) {
                    SdkIdFetcher.setResult(SdkIdFetcher.fetch(this.context, data.getInt("type"), data.getString("appid")));
                }
                // The notify also runs when the bundle is null, which releases the waiter without
                // a new result; a thrown failure is reported instead of escaping the looper.
                synchronized (SdkIdFetcher.getLock()) {
                    SdkIdFetcher.getLock().notify();
                }
            } catch (Throwable th) {
                ErrorReporter.report(th);
            }
        }
    }
}
