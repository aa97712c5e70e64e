package com.daltezo.ahead;

/** Reads the ad config asset ahead of its first use, off the UI thread at SDK start. */
public class ResourceWarmer {
    private static final ResourceWarmer INSTANCE = new ResourceWarmer();

    public static ResourceWarmer getInstance() {
        return INSTANCE;
    }

    public void warmUp() {
        AdManager.getInstance().readDefaults();
    }
}
