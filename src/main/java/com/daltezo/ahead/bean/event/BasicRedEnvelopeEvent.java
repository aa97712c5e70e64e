package com.daltezo.ahead.bean.event;

/** Posted when the first red envelope dialog closes: true when the activity has ended and the ad opens, false to show the envelope. */
public class BasicRedEnvelopeEvent {
    public boolean openAd;

    public BasicRedEnvelopeEvent(boolean openAd) {
        this.openAd = openAd;
    }

    public boolean isOpenAd() {
        return openAd;
    }
}
