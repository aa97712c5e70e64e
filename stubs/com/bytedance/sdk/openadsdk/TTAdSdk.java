package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import ad.standin.AdFill;

/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): start-up. It succeeds when an app id is given and the stand-in
 * switch does not report an error, and says so on the main thread. */
public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, final TTAdConfig config, final InitCallback callback) {
        AdFill.load("pangle", new AdFill.Answer() {
            @Override
            public void onFill() {
                if (TextUtils.isEmpty(config.appId)) {
                    callback.fail(4000, "app id is empty");
                    return;
                }
                initialized = true;
                callback.success();
            }

            @Override
            public void onFail(int code, String message) {
                callback.fail(code, message);
            }
        });
    }
}
