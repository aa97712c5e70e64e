package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import ad.standin.AdFill;

/** Stand-in for the GDT ad SDK (com.qq.e): a full-screen interstitial video. It loads or reports no fill, and
 * when shown plays its video over the activity: opened, exposure, video start, video complete,
 * closed. */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean closed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** No bidding price is given by the stand-in. */
    public String getECPMLevel() {
        return null;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadFullScreenAD() {
        closed = false;
        AdFill.load("gdt", new AdFill.Answer() {
            @Override
            public void onFill() {
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
            }

            @Override
            public void onFail(int code, String message) {
                listener.onNoAD(new AdError(code, message + " (" + posId + ")"));
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded || closed) {
            return;
        }
        loaded = false;
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoReady(AdFill.millis("standin.ad.playMs", 3000));
        }
        AdFill.play(activity, new AdFill.Playback() {
            @Override
            public void onStart() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }

            @Override
            public void onComplete() {
                if (mediaListener != null && !closed) {
                    mediaListener.onVideoComplete();
                }
            }

            @Override
            public void onClose() {
                if (!closed) {
                    closed = true;
                    listener.onADClosed();
                }
            }
        });
    }

    public void close() {
        closed = true;
    }

    public void destroy() {
        closed = true;
        loaded = false;
    }
}
