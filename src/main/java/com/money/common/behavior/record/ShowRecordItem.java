package com.money.common.behavior.record;

/** One shown ad in the behaviour record: its eCPM, when it showed and when it was clicked. */
public class ShowRecordItem {
    public final double ecpm;
    public final long showTime;
    public long clickTime;

    public ShowRecordItem(double ecpm, long showTime) {
        this.ecpm = ecpm;
        this.showTime = showTime;
    }
}
