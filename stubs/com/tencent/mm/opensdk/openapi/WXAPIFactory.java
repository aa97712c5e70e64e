/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), a sign-in service: the WeChat app is not on
 * this host, so the stand-in plays it. The WeChat account signed in on this device is the system property
 * standin.wx.account (default "wx-user"). An auth request is answered as WeChat answers it: an intent
 * delivered to the activity that asked (its onNewIntent, on the main thread), which handleIntent turns
 * into a SendAuth.Resp whose code is made for that request: "account:nonce", which the backend
 * stand-in resolves to the account as WeChat's server would.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    public static final String EXTRA_CODE = "standin.wx.code";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return Build.SDK_INT;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) return false;
                final Intent answer = new Intent().putExtra(EXTRA_CODE,
                        System.getProperty("standin.wx.account", "wx-user") + ":" + UUID.randomUUID());
                new Handler(Looper.getMainLooper()).post(() -> new Instrumentation().callActivityOnNewIntent((Activity) context, answer));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String code = intent.getStringExtra(EXTRA_CODE);
                if (code == null) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = code;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
