package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Kuaishou ad SDK (com.kwad): a request scene: the position id and the reward callback data. */
public class KsScene {
    public final long posId;
    public final Map<String, String> rewardCallbackExtraData;

    KsScene(Builder builder) {
        posId = builder.posId;
        rewardCallbackExtraData = builder.extraData;
    }

    public static class Builder {
        final long posId;
        Map<String, String> extraData = new HashMap<>();

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            extraData = data;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
