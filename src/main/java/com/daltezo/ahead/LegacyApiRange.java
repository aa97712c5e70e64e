package com.daltezo.ahead;

public class LegacyApiRange extends Range<Integer> {
    /**
     * A range fixed to the bounds 0 and 23.
     */
    public LegacyApiRange() {
        super(0, 23);
    }
}
