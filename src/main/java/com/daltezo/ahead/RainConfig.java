package com.daltezo.ahead;

/**
 * The source a ListenerBinder reports progress for; no member of it is read yet.
 */
public class RainConfig {
}
