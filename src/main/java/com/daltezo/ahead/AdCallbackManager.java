package com.daltezo.ahead;

import java.util.Map;

/**
 * 广告回调管理类
 */
public abstract class AdCallbackManager<Ad extends AdItem, Callback extends AdItem.AdListener> {

    public Map<String, CallbackHolder<Ad, Callback>> callbacks;


    public AdCallbackManager(Map<String, CallbackHolder<Ad, Callback>> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * 激活
     */
    public void onAdActivated(Ad AdId) {
        CallbackHolder<Ad, Callback> holder = findCallback(AdId);
        if (holder != null) {
            holder.callback.onAdClicked(holder.request);
            Logger2.log("ToSdk", "广告激活回调广告key:" + AdId.getId());
        }
    }

    /**
     * 开始下载
     */
    public void onDownloadStart(Ad AdId) {
        CallbackHolder<Ad, Callback> holder = findCallback(AdId);
        if (holder != null) {
            holder.callback.onAdExposed(holder.request);
            Logger2.log("ToSdk", "广告下载开始回调-广告key:" + AdId.getId());
        }
    }

    /**
     * 移除回调
     */
    public CallbackHolder<Ad, Callback> removeCallback(Ad AdId) {
        return callbacks.remove(AdId.getId());
    }

    /**
     * 查询回调
     */
    public CallbackHolder<Ad, Callback> findCallback(Ad AdId) {
        if (AdId == null) return null;
        for (String key : callbacks.keySet()) {
            CallbackHolder<Ad, Callback> holder = callbacks.get(key);
            if (holder.request.getId().equals(AdId.getId())) {
                return holder;
            }
        }
        return null;
    }


}
