package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

/** Reads the OAID off the main thread (from the ROM's id provider, else from the bound id service), keeps it on the helper, tells the listener and lets waiting readers go. */
public class OaidFetchTask implements Runnable {
    public final OaidHelper helper;
    public final OaidListener listener;
    public final Context context;

    public OaidFetchTask(OaidHelper helper, OaidListener listener, Context context) {
        this.helper = helper;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String oaid = OaidHelper2.isSupported() ? OaidHelper2.getOaid(context) : new ServiceBridge().getOaid(context);
            OaidResult result = TextUtils.isEmpty(oaid) ? null : OaidHelper.setIdResult(helper, new OaidResult(oaid));
            OaidHelper.setListener(helper, listener);
            helper.onResult(result != null, result);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        } finally {
            helper.releaseLatch();
        }
    }
}
