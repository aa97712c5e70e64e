package com.daltezo.ahead;

import com.tmsdk.module.ad.StyleAdEntity;

public interface NativeAd {

    interface AdListener<AD extends NativeAd> {

        void onAdExposed(AD ad);

        void onAdClicked(AD ad);

    }

    String getAdSource();

    String getId();

    String getTitle();

    String getActionText();

    String getIconUrl();

    StyleAdEntity getStyleAdEntity();

}
