package com.daltezo.ahead;

/**
 * A named amount (the red bag units a request reports).
 */
public class ValueEntry {
    public String name;
    public double value;

    public ValueEntry(String name, double value) {
        this.name = name;
        this.value = value;
    }
}
