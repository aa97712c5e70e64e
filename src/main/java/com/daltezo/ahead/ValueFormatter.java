package com.daltezo.ahead;

/**
 * Turns a value into text; keeps the value it was made with.
 */
public abstract class ValueFormatter {

    public final Object value;

    public ValueFormatter(Object value) {
        this.value = value;
    }

    public abstract String format(Object object);
}
