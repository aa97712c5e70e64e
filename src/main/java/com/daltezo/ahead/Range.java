package com.daltezo.ahead;

/**
 * The closed range from lower to upper.
 */
public class Range<T extends Comparable<? super T>> {
    public final T lower;
    public final T upper;

    public Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
