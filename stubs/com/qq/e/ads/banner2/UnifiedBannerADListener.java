package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK (com.qq.e): events of a banner. */
public interface UnifiedBannerADListener {
    void onADReceive();

    void onADClosed();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onNoAD(AdError error);
}
