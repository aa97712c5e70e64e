package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import ad.standin.AdFill;

/** Stand-in for the GDT ad SDK (com.qq.e): a banner view: on fill it shows a one-line text banner, reports
 * exposure once it is on screen and clicks when tapped. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private boolean filled;
    private boolean exposed;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        AdFill.load("gdt", new AdFill.Answer() {
            @Override
            public void onFill() {
                if (destroyed) {
                    return;
                }
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Stand-in banner " + posId);
                text.setTextColor(Color.DKGRAY);
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                filled = true;
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (!destroyed) {
                    listener.onNoAD(new AdError(code, message));
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (filled) {
            expose();
        }
    }

    private void expose() {
        if (!exposed) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
