package com.daltezo.ahead;

/**
 * Receives the config event of a screen.
 */
public interface ConfigEventListener {

    void onConfigEvent(ConfigEvent event);
}
