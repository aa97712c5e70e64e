package com.daltezo.ahead;

import cn.hutool.cron.CronException;

public class DayOfMonthField extends SimpleValueParser {

    public DayOfMonthField() {
        super(1, 31);
    }

    @Override
    public int parseValue(String str) throws CronException {
        // "L" in any case, or "32", is stored as 32 to mean the last day of the month; other
        // values keep the 1 to 31 range.
        return "L".equalsIgnoreCase(str) || "32".equals(str) ? 32 : super.parseValue(str);
    }
}
