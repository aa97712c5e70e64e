package com.daltezo.ahead;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class AdSdkManager {

    public boolean initialized;
    public String oaid;
    public OaidHelper oaidHelper;

    static {
        EncodedStrings.decode("");
    }

    public static class SingletonHolder {
        public static AdSdkManager instance = new AdSdkManager();

        public static AdSdkManager getInstance() {
            return instance;
        }
    }

    public static AdSdkManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public AdSdkManager() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(Context context, String appId, String appName) {
        oaidHelper = OaidHelper.getInstance();
        oaidHelper.init(context, new OaidCallback());
        // 穿山甲SDK初始化
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                .debug(false) //关闭debug日志
                .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .customController(new TTCustomController() {
                    @Override
                    public String getDevOaid() {
                        return oaid;
                    }
                }).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Logger2.log(EncodedStrings.decode(""), EncodedStrings.decode(""));
            }

            @Override
            public void fail(int code, String msg) {
                Logger2.log(EncodedStrings.decode(""), EncodedStrings.decode("") + code + EncodedStrings.decode("") + msg);
            }
        });
        initialized = true;
    }

    private class OaidCallback implements OaidListener {
        @Override
        public void onResult(boolean success, OaidResult result) {
            if (!success) {
                return;
            }
            String oaid = result.getOaid();
            Logger2.log(EncodedStrings.decode(""), EncodedStrings.decode("") + oaid);
            AdSdkManager.this.oaid = oaid;
        }
    }
}
