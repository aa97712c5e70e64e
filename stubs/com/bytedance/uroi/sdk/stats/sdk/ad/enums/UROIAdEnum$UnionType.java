package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Stand-in for the UROI ad statistics SDK (com.bytedance.uroi): how the ad was priced. */
public enum UROIAdEnum$UnionType {
    unknown_price, bidding, waterfall_floor, waterfall_target, weekly_avg_cpm
}
