package com.daltezo.ahead;

import java.util.Locale;

/** Writes an eCPM or revenue value with two decimals. */
public final class EcpmFormatter {
    private EcpmFormatter() {
    }

    public static String format(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }
}
