package com.daltezo.ahead;

/** The app's hidden-string decoder. Nothing is decoded: it hands back what it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
