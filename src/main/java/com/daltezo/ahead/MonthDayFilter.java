/*
 * Matches days of the month against a boolean-array list of allowed values, where 32 stands for
 * the month's last day.
 */
package com.daltezo.ahead;

import cn.hutool.core.date.Month;
import cn.hutool.cron.pattern.matcher.BoolArrayMatcher;

import java.util.List;

public class MonthDayFilter extends BoolArrayMatcher {

    public MonthDayFilter(List<Integer> monthList) {
        super(monthList);
    }

    public static boolean isLastDayOfMonth(int day, int month, boolean isLeapYear) {
        // Month.getLastDay takes a zero-based month, hence month - 1 for the one-based month given
        // here.
        return day == Month.getLastDay(month - 1, isLeapYear);
    }

    public boolean isAllowedDay(int day, int month, boolean isLeapYear) {
        // A listed day matches directly; otherwise 32 must be listed and the day must be the
        // month's last, e.g. day 29 of month 2 in a leap year. Days 27 and below skip the last-day
        // lookup.
        return super.match(Integer.valueOf(day)) || day > 27 && match(Integer.valueOf(32)) && isLastDayOfMonth(day, month, isLeapYear);
    }
}
