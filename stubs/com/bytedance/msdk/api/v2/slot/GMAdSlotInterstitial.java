package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial request's slot. */
public class GMAdSlotInterstitial {
    public final int width;
    public final int height;
    public final float volume;

    GMAdSlotInterstitial(Builder builder) {
        width = builder.width;
        height = builder.height;
        volume = builder.volume;
    }

    public static class Builder {
        int width;
        int height;
        float volume = 1f;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(this);
        }
    }
}
