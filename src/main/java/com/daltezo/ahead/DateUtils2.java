package com.daltezo.ahead;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 */
public class DateUtils2 {
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
