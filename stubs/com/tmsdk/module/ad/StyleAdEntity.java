package com.tmsdk.module.ad;

/**
 * Stand-in for the tmsdk ad module (com.tmsdk): one ad's data, in the SDK's field names:
 * ki the video URL, bs a deep link (non-empty: open the app directly), lU the icon URL, kA the
 * title, cA the description, sn the button text, qS the position id.
 */
public class StyleAdEntity {
    public String ki;
    public String bs;
    public String lU;
    public String kA;
    public String cA;
    public String sn;
    public String qS;
}
