package com.bytedance.msdk.api;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a load error with its code and message. */
public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
