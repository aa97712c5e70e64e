/*
 * Works with times stored as "yyyy-MM-dd HH:mm:ss" strings: whether one falls on today, whether
 * some minutes have passed since it, and the minutes-and-seconds part of the time elapsed. The
 * shared formatters are per thread because SimpleDateFormat keeps state while it parses, and the
 * other methods create their own.
 */
package com.daltezo.ahead;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RedBagCooldown {

    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    public static boolean isToday(String spKeyTime) {
        Date date = parseDate(spKeyTime);
        Date cur = new Date();
        // Compares only the day parts, and returns false when the string cannot be parsed.
        return date != null && dateFormat.get().format(cur).equals(dateFormat.get().format(date));
    }
    public static boolean isCooledDown(String fromTime, int minute) {
        SimpleDateFormat formatter =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff;
        long days;
        long hours;
        long minutes;
        long diffsec;
        try {
            Date now = new Date(System.currentTimeMillis());
            // Formatting and reparsing now drops the milliseconds, so the difference is in whole
            // seconds.
            java.util.Date d1 = formatter.parse(formatter.format(now));
            java.util.Date d2 = formatter.parse(fromTime);
            diff = d1.getTime() - d2.getTime();
            // Splits the difference into parts. For example, 3,725,000 ms gives days 0, hours 1,
            // minutes 2 and diffsec 5.
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
            diffsec = diff
                    % 86400000 % 3600000 % 60000 / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            // 处理时间格式错误
            return false;
        }

        // Any whole day or hour counts as cooled down, so a minute value above 59 acts like 60. A
        // future fromTime gives parts of zero or less, so it counts only when minute is zero or
        // less.
        if(days>0) {// 超过一天
            return true;
        }else if(hours>0){// 超过一小时
            return true;
        }else{// 没超过1小时
            if(minutes>=minute){// 达到指定分钟数
                return true;
            }else{// 未达到指定分钟数
                return false;
            }
        }

    }
    public static Date parseDate(String spKeyTime) {
        try {
            return dateTimeFormat.get().parse(spKeyTime);
        } catch (ParseException e) {
            return null;
        }
    }
    public static long elapsedSince(String fromTime) {
        SimpleDateFormat formatter =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff;
        long days;
        long hours;
        long minutes;
        long diffsec;
        try {
            Date now = new Date(System.currentTimeMillis());
            java.util.Date d1 = formatter.parse(formatter.format(now));
            java.util.Date d2 = formatter.parse(fromTime);
            diff = d1.getTime() - d2.getTime();
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
            diffsec = diff
                    % 86400000 % 3600000 % 60000 / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            // 处理时间格式错误
            return 0;
        }
        // Only the minutes and seconds parts are added, so days and hours are dropped. For
        // example, 3,725,000 ms elapsed returns 125,000, and a future time returns 0.
        long ms=0;
        if(minutes>0) {// 超过一分钟
            ms += minutes*60*1000;
        }
        if(diffsec>0) {// 超过一秒
            ms += diffsec*1000;
        }
        return ms;
    }
    public static String currentDateTime(){
        // Produces the same format that the other methods parse.
        SimpleDateFormat formatter =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = formatter.format(new Date(System.currentTimeMillis()));
        return s;
    }
}
