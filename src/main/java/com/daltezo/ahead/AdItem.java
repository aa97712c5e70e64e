package com.daltezo.ahead;

import android.text.TextUtils;

import com.tmsdk.module.ad.StyleAdEntity;

/** One ad of the coin-video module: the tmsdk entity it shows and the source it came from. */
public class AdItem {

    /** What the module tells the host about an ad it shows. */
    public interface AdListener {
        void onAdExposed(AdItem ad);

        void onAdClicked(AdItem ad);
    }

    public interface CoinAdListener extends AdListener {
        void onCoinRewarded(AdItem ad, int type, int coins);

        void onCoinLimitReached(AdItem ad);

        void onAdClose(AdItem ad);
    }

    public interface RewardAdListener extends AdListener {
        void onVideoComplete(AdItem ad);

        void onCountDownFinished(AdItem ad);

        void onAdClose(AdItem ad);
    }

    public final String source;
    public final StyleAdEntity entity;

    public AdItem(String source, StyleAdEntity entity) {
        this.source = source;
        this.entity = entity;
    }

    public String getId() {
        return source + ":" + entity.qS;
    }

    public String getSource() {
        return source;
    }

    public StyleAdEntity getEntity() {
        return entity;
    }

    public StyleAdEntity getAdEntity() {
        return entity;
    }

    public String getIconUrl() {
        return entity.lU;
    }

    public String getName() {
        return entity.kA;
    }

    /** An ad without a deep link has to be downloaded first. */
    public boolean isDownloadAd() {
        return TextUtils.isEmpty(entity.bs);
    }
}
