package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Stand-in for the UROI ad statistics SDK (com.bytedance.uroi): the install channel. */
public enum UROIAdEnum$Channel {
    app_store, gdt, bytedance_pangle, other
}
