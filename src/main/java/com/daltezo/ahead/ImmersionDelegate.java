package com.daltezo.ahead;

/**
 * Receives the config event of a screen.
 */
public interface ImmersionDelegate {

    void onConfigEvent(ConfigEvent event);
}
