package com.daltezo.ahead;

/** Whether a configured quota (a count or coin amount) is set: zero or less means none. */
public final class QuotaChecker {

    public static boolean check(int quota) {
        return quota > 0;
    }
}
