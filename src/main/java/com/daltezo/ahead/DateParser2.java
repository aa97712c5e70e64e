/*
 * Parses a string from a ParsePosition into a Date, a filled Calendar or an Object.
 * CalendarUtils.parseCalendar uses the Calendar form.
 */
package com.daltezo.ahead;

import cn.hutool.core.date.format.DateBasic;

import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public interface DateParser2 extends DateBasic {

    Date parse(String source, ParsePosition pos);

    boolean parse(String source, ParsePosition pos, Calendar calendar);

    Object parseObject(String source, ParsePosition pos);
}
