package com.daltezo.ahead;

import android.util.Log;

/** Counts the day's valid ad shows and their estimated revenue (eCPM / 1000 per show). */
public class AdShowCallback {
    private static final AdShowCallback INSTANCE = new AdShowCallback();

    private int validShows;
    private double revenue;

    public static AdShowCallback getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        validShows = 0;
        revenue = 0;
    }

    public synchronized void onAdShow(boolean validShow, double ecpm, String unitId) {
        if (!validShow) {
            return;
        }
        validShows++;
        revenue += ecpm / 1000.0;
        Log.d("AdShowCallback", "unit=" + unitId + " shows=" + validShows + " revenue=" + EcpmFormatter.format(revenue));
    }
}
