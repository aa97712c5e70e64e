package com.money.common.behavior.record;

/** One played reward video in the behaviour record: when play started and how long it ran. */
public class RewardVideoRecordItem {
    public final long playStart;
    public final long playMillis;

    public RewardVideoRecordItem(long playStart, long playMillis) {
        this.playStart = playStart;
        this.playMillis = playMillis;
    }
}
