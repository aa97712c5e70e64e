package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Stand-in for the UROI ad statistics SDK (com.bytedance.uroi): the ad operation reported. */
public enum UROIAdEnum$Operate {
    ad_show, ad_click
}
