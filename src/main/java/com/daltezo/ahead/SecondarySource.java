package com.daltezo.ahead;

/**
 * Stand-in for the ad unit SecondarySource, an interstitial whose SDK the app does not hold: see StandInAd.
 */
public class SecondarySource extends StandInAd {
    public SecondarySource() {
        super("secondary_source", "secondary_source", TYPE_INTERSTITIAL);
    }
}
