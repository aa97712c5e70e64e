package com.bytedance.msdk.api.v2.slot.paltform;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): AdMob native options of a slot (none are set by the app). */
public class GMAdmobNativeAdOptions {
}
