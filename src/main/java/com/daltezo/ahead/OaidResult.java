package com.daltezo.ahead;

/** The device's advertising id (OAID) as read from the ROM's id provider. */
public class OaidResult {
    public final String oaid;

    public OaidResult(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }
}
