package com.daltezo.ahead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.standin.AdFill;

/**
 * Stand-in for the maker's waterfall ad units whose SDKs the app does not hold (the Baidu, common,
 * platform, partner and extra units). A unit loads its ad unit id through the stand-in switch
 * (fill, no fill or error); a filled ad is placed into the container as a native ad (its unit
 * name and id, clickable) and reported loaded and shown; no answer within the timeout, no fill
 * or an error is reported as a failure.
 */
public abstract class StandInAdUnit extends BaseAdUnit {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    public boolean destroyed;

    public StandInAdUnit(Activity activity, String name) {
        this.name = name;
    }

    @Override
    public String sdkName() {
        return name;
    }

    @Override
    public void loadWithView(final String placementId, long timeoutMillis, final ViewGroup adContainer) {
        super.loadWithView(placementId, timeoutMillis, adContainer);
        reportRequest();
        final boolean[] answered = {false};
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (!answered[0] && !destroyed) {
                    answered[0] = true;
                    reportError(name + ": timeout");
                }
            }
        };
        if (timeoutMillis > 0) {
            MAIN.postDelayed(timeout, timeoutMillis);
        }
        AdFill.load(name, new AdFill.Answer() {
            @Override
            public void onFill() {
                if (answered[0] || destroyed) {
                    return;
                }
                answered[0] = true;
                MAIN.removeCallbacks(timeout);
                reportLoad();
                TextView adView = new TextView(adContainer.getContext());
                adView.setText(name + ": " + placementId);
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportClick();
                    }
                });
                adContainer.removeAllViews();
                adContainer.addView(adView);
                reportShow();
            }

            @Override
            public void onFail(int code, String message) {
                if (answered[0] || destroyed) {
                    return;
                }
                answered[0] = true;
                MAIN.removeCallbacks(timeout);
                reportError(code + " " + message);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
