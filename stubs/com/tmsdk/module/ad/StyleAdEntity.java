package com.tmsdk.module.ad;

/**
 * Stand-in for the tmsdk ad module (com.tmsdk): one ad's data, in the SDK's field names:
 * ki the video URL, bs a deep link (non-empty: open the app directly), lU the icon URL, kA the
 * title, cA the description, sn the button text, qS the position id. It is the kind of ad data the
 * coin-video module takes (one to download, one to open).
 */
public class StyleAdEntity implements com.daltezo.ahead.DownloadAdEntity, com.daltezo.ahead.AppAdEntity {
    public String ki;
    public String bs;
    public String lU;
    public String kA;
    public String cA;
    public String sn;
    public String qS;
}
