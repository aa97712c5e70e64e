package com.daltezo.ahead;

/** Stand-in for the analytics SDK's app foreground callback (not served). */
public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
