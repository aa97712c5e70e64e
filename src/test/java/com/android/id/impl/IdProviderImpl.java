package com.android.id.impl;

import android.content.Context;

/** The ROM's id provider as a test device has it: hands out a fixed OAID. */
public class IdProviderImpl {
    public static final String OAID = "oaid-test-1234";

    public String getOAID(Context context) {
        return OAID;
    }
}
