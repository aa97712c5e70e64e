package com.daltezo.ahead;

/** One of the app's hidden-string decoders. Nothing is decoded: it hands back what it is given. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String value) {
        return value;
    }
}
