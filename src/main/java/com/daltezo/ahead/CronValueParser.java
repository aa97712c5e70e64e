package com.daltezo.ahead;

import cn.hutool.cron.CronException;

/**
 * Parses one value of a cron field as a number in [min, max].
 */
public class CronValueParser {

    public final int min;
    public final int max;

    public CronValueParser(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int parseValue(String value) throws CronException {
        int i;
        try {
            i = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new CronException(e, "Invalid integer value: '{}'", value);
        }
        if (i < min || i > max) {
            throw new CronException("Value {} out of range: [{} , {}]", i, min, max);
        }
        return i;
    }
}
