package com.daltezo.ahead;

/**
 * Holds the process-wide LoggerFactory, detected on first use.
 */
public class GlobalLogFactory {

    public static volatile LoggerFactory currentFactory;

    public static LoggerFactory get() {
        if (currentFactory == null) {
            synchronized (GlobalLogFactory.class) {
                if (currentFactory == null) {
                    currentFactory = LoggerFactory.initDefaultFactory();
                }
            }
        }
        return currentFactory;
    }
}
