package com.daltezo.ahead;

/** Told whether the OAID was read, and what it is. */
public interface OaidListener {
    void onResult(boolean success, OaidResult result);
}
