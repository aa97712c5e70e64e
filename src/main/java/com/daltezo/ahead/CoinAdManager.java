package com.daltezo.ahead;

import android.app.Activity;
import android.content.Intent;

import com.to.tosdk.activity.view.ToCoinDownloadAdActivity;
import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Shows the coin ads (coin video, download list) and hands their events to the listener registered for each ad. */
public class CoinAdManager extends AdCallbackManager<AdItem, AdItem.CoinAdListener> {

    public static class Holder {
        public static final CoinAdManager INSTANCE = new CoinAdManager();
    }

    public CoinAdManager() {
        super(new HashMap<String, CallbackHolder<AdItem, AdItem.CoinAdListener>>());
    }

    public void register(AdItem ad, AdItem.CoinAdListener listener) {
        callbacks.put(ad.getId(), new CallbackHolder<>(ad, listener));
    }

    /** Starts the coin video for the ad; coinCounts[0] is the activation reward, [1] the video coin. */
    public void showCoinVideo(Activity activity, AdItem ad, ArrayList<Integer> coinCounts, boolean needCommitCoin, AdItem.CoinAdListener listener) {
        register(ad, listener);
        ToCoinVideoAdActivity.currentAd = ad;
        activity.startActivity(new Intent(activity, ToCoinVideoAdActivity.class)
                .putIntegerArrayListExtra("intent_key_coin_count", coinCounts)
                .putExtra("intent_key_need_commit_coin", needCommitCoin));
        listener.onAdExposed(ad);
    }

    /** Starts the download list with up to four of the ads. */
    public void showDownloadList(Activity activity, List<AdItem> ads, ArrayList<Integer> coinCounts, boolean needCommitCoin, AdItem.CoinAdListener listener) {
        for (AdItem ad : ads) {
            register(ad, listener);
        }
        ToCoinDownloadAdActivity.adList = ads;
        activity.startActivity(new Intent(activity, ToCoinDownloadAdActivity.class)
                .putIntegerArrayListExtra("intent_key_coin_count", coinCounts)
                .putExtra("intent_key_need_commit_coin", needCommitCoin));
    }

    public void onCoinRewarded(AdItem ad, int type, int coins) {
        CallbackHolder<AdItem, AdItem.CoinAdListener> holder = findCallback(ad);
        if (holder != null) {
            holder.callback.onCoinRewarded(ad, type, coins);
        }
    }

    public void onAdClosed(AdItem ad) {
        removeCallback(ad);
    }
}
