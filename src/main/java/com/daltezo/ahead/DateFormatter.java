/*
 * Static helpers for converting between timestamps, Dates and strings with SimpleDateFormat, and
 * for calendar-day arithmetic in the device's default time zone. Several methods truncate a time
 * by formatting it with a pattern and parsing the text back, so any field the pattern omits comes
 * back zeroed. Others read or reset Calendar fields directly. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.daltezo.ahead;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {
    public static Date currentDate(String format) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // Formatting then parsing drops every field the pattern lacks: with "yyyy-MM-dd" the
        // result is today's midnight in the default zone.
        String dateStr = dateFormat.format(new Date(System.currentTimeMillis()));
        Date date = dateFormat.parse(dateStr);

        return date;
    }

    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DATE);

        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTime(new Date());
        int curY = curCalendar.get(Calendar.YEAR);
        int curM = curCalendar.get(Calendar.MONTH) + 1;
        int curD = curCalendar.get(Calendar.DATE);

        // Only year, month and day are compared, in the default zone, so any time on the current
        // day matches.
        return y == curY && m == curM && d == curD;
    }

    /**
     * 对时间戳按pattern类型截取（舍去时分秒等信息）
     *
     * @param millis  时间戳
     * @param pattern 例："yyyy-MM-dd 00:00:00"
     */
    public static long roundToPattern(long millis, String pattern) {
        // This is the same format-then-parse truncation: with "yyyy-MM-dd", a 14:35 timestamp
        // comes back as 00:00 of that day. An invalid pattern or a parse failure returns millis
        // unchanged.
        try {
            SimpleDateFormat dateSDF = new SimpleDateFormat(pattern);
            String dateStr = dateSDF.format(new Date(millis));
            Date date = dateSDF.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

    public static Date parseDate(String dataStr, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.parse(dataStr);
    }

    public static String formatNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static Date getWeekBoundary(Date date, boolean isFirstWeekDay) {
        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        int firstDay = cal.getFirstDayOfWeek();
        // Weeks start on Monday here, so true moves the date to that week's Monday while keeping
        // its time of day.
        cal.set(Calendar.DAY_OF_WEEK, isFirstWeekDay ? firstDay : firstDay + 6);
        return cal.getTime();
    }

    /**
     * 按指定格式解析时间戳
     *
     * @param millis  时间戳
     * @param pattern 示例："yyyy-MM-dd HH:mm:ss"
     */
    public static Date parseMillis(long millis, String pattern) throws ParseException {
        SimpleDateFormat dateSDF = new SimpleDateFormat(pattern, Locale.getDefault());
        String dateStr = dateSDF.format(new Date(millis));
        Date date = dateSDF.parse(dateStr);

        return date;
    }

    /**
     * 获取当前时间戳（精确到天）前n天的时间戳（精确到天）
     */
    public static long getMillisDaysAgo(int days) throws Exception {
        String pattern = "yyyy-MM-dd";
        // The long cast comes before the multiply: in int, days * 86,400,000 passes 2,147,483,647
        // from days = 25 and wraps.
        long millis = System.currentTimeMillis() - (long) days * 24 * 60 * 60 * 1000;
        // The fixed 24-hour step is then truncated to its day's 00:00.
        return roundToPattern(millis, pattern);
    }

    /**
     * Calendar days from start to end in the default time zone: yesterday to today gives 1.
     */
    public static int daysBetween(Date start, Date end) {
        return (int) (dayNumber(end) - dayNumber(start));
    }

    /** Days since the epoch of the date's calendar day, counted without daylight-saving shifts. */
    public static long dayNumber(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() wipes the current time of day and every other field, so the set below yields
        // exactly midnight UTC of the local calendar date.
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DATE));
        // UTC midnight is an exact multiple of 86,400,000, so the division leaves no remainder,
        // also for dates before 1970.
        return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /**
     * Day of the week with Calendar numbering: 1 is Sunday, 2 Monday, ... 7 Saturday.
     */
    public static int dayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** 00:00:00.000 of the day the timestamp falls on. */
    public static Date getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** 23:59:59.999 of the date's day. */
    public static Date getDayEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStart(date.getTime()));
        // Adding a calendar day rather than 86,400,000 ms reaches the next midnight even on 23- or
        // 25-hour days; stepping back 1 ms then gives 23:59:59.999.
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
}
