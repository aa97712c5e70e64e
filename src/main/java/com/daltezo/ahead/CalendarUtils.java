/*
 * Calendar helpers built on java.util.Calendar and hutool's date types: conversions from Date or
 * milliseconds, field bounds, rounding up to a date field, age in whole years, and parsing through
 * a DateParser2. millisToCalendar and ageAt use the default time zone and locale, while
 * parseCalendar takes them from the parser.
 */
package com.daltezo.ahead;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateModifier;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.StrUtil;

import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期重载
 */
public class CalendarUtils {

    public static boolean isAm(Calendar calendar) {
        return calendar.get(Calendar.AM_PM) == Calendar.AM;
    }

    public static Calendar dateToCalendar(Date date) {
        if (date instanceof DateTime) {return ((DateTime)date).toCalendar();}
        return millisToCalendar(date.getTime());
    }

    public static int getMaxValue(Calendar calendar, int field) {
        if (Calendar.DAY_OF_WEEK == field) {
            // The day before the first day of the week. With Monday (2) first, (2+5)%7+1 = 1, which
            // is Sunday.
            return (calendar.getFirstDayOfWeek() + 5) % 7 + 1;
        }
        return calendar.getActualMaximum(field);
    }

    public static Calendar millisToCalendar(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal;
    }

    public static Calendar ceilingOf(Calendar calendar, DateField dateField) {
        // Uses hutool's CEILING mode, so ceilingToDay moves to the last moment of the same day.
        return DateModifier.modify(calendar, dateField.getValue(), DateModifier.ModifyType.CEILING);
    }

    public static Calendar ceilingToDay(Calendar calendar) {
        return ceilingOf(calendar, DateField.DAY_OF_MONTH);
    }

    public static int getMinValue(Calendar calendar, int field) {
        if (Calendar.DAY_OF_WEEK == field) {
            // Together with getMaxValue, the day-of-week range starts at the calendar's first
            // weekday and ends on the day before it.
            return calendar.getFirstDayOfWeek();
        }
        return calendar.getActualMinimum(field);
    }
    /**
     * Fields 1, 2 and 5 below are Calendar.YEAR, MONTH and DAY_OF_MONTH. One Calendar is reused:
     * it first holds the comparison date and then the birthday.
     */
    public static int ageAt(long birthdayMillis, long dateToCompareMillis) {
        if(birthdayMillis > dateToCompareMillis) {
            throw new IllegalArgumentException("Birthday is after dateToCompare!");
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateToCompareMillis);
            int year = cal.get(1);
            int month = cal.get(2);
            int dayOfMonth = cal.get(5);
            // True when the comparison date is the last day of its month. With a birthday of 29
            // Feb 2000 and a comparison date of 28 Feb 2001, both dates are month-ends, so no year
            // is subtracted and the age is 1.
            boolean isLeapDay = dayOfMonth == cal.getActualMaximum(5);
            cal.setTimeInMillis(birthdayMillis);
            int age = year - cal.get(1);
            int monthBirth = cal.get(2);
            if(month == monthBirth) {
                int dayOfMonthBirth = cal.get(5);
                boolean isLeapDayBirth = dayOfMonthBirth == cal.getActualMaximum(5);
                // In the birth month, a day that has not been reached yet takes off one year. For
                // example, born 10 May 1990 and compared on 9 May 2020 gives 30 - 1 = 29.
                if((!isLeapDay || !isLeapDayBirth) && dayOfMonth < dayOfMonthBirth) {
                    --age;
                }
            } else if(month < monthBirth) {
                --age;
            }
            return age;
        }
    }
    public static Calendar parseCalendar(CharSequence str, boolean lenient, DateParser2 parser) {
        Calendar c = Calendar.getInstance(parser.getTimeZone(), parser.getLocale());
        // Clearing the fields stops the current time from filling in any field the pattern does
        // not set.
        c.clear();
        c.setLenient(lenient);
        ParsePosition position = new ParsePosition(0);
        boolean ok = parser.parse(StrUtil.str(str), position, c);
        // The result depends only on the boolean from parse, and it is null when parsing fails.
        return !ok?null:c;
    }

}
