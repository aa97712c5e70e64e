package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Stand-in for the UROI ad statistics SDK (com.bytedance.uroi): the ad network that served the ad. */
public enum UROIAdEnum$ADN {
    gdt, bytedance_pangle, other
}
