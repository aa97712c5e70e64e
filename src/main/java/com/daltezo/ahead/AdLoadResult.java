package com.daltezo.ahead;

/** What a config load yields for one placement. */
public final class AdLoadResult {
    private AdLoadResult() {
    }

    /** The settings of one placement of a config. */
    public interface Holder {
    }
}
