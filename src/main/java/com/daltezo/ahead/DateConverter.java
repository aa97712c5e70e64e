/*
 * Converts Instant, Date and TemporalAccessor values to LocalDateTime and returns null for null
 * input. Each Date funnels into the Instant overload, which applies a zone. A hutool DateTime
 * keeps its own zone, while any other Date, and the one-argument Instant form, use the system
 * default. A TemporalAccessor is rebuilt field by field, except a LocalDate, which becomes
 * midnight of that day.
 */
package com.daltezo.ahead;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.TemporalAccessorUtil;
import cn.hutool.core.util.ObjectUtil;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public class DateConverter {
    public static LocalDateTime toLocalDateTime(Instant instant) {
        return toLocalDateTime(instant, ZoneId.systemDefault());
    }

    public static LocalDateTime toLocalDateTime(Instant instant, ZoneId zoneId) {
        if (null == instant) {
            return null;
        }
        // A null zone falls back to the system default rather than failing.
        return LocalDateTime.ofInstant(instant, ObjectUtil.defaultIfNull(zoneId, ZoneId.systemDefault()));
    }

    /**
     * 转换{@link Date} 为 {@link LocalDateTime}
     * <p>
     * 此方法只是判断date的具体类型，然后选择相应的转换方法，并非直接转换
     *
     * @param date Date对象
     * @return {@link LocalDateTime}
     */
    public static LocalDateTime toLocalDateTime(Date date) {
        if (null == date) {
            return null;
        }

        // hutool's DateTime carries its own zone, so its wall-clock time is kept instead of being
        // shifted into the system zone.
        if (date instanceof DateTime) {
            return toLocalDateTime(date.toInstant(), ((DateTime) date).getZoneId());
        }
        // 统一按照系统默认时区处理
        return toLocalDateTime(date.toInstant());
    }

    /**
     * {@link TemporalAccessor}转换为{@link LocalDateTime}，通常用于JDK8中新加的几个日期对象转化
     *
     * @param temporalAccessor {@link TemporalAccessor}
     * @return {@link LocalDateTime}
     */
    public static LocalDateTime toLocalDateTime(TemporalAccessor temporalAccessor) {
        if (null == temporalAccessor) {
            return null;
        }
        // A LocalDate has no time of day, so it maps straight to 00:00 of the same day.
        if (temporalAccessor instanceof LocalDate) {
            return ((LocalDate) temporalAccessor).atStartOfDay();
        }
        // Rebuilds the value from the seven local fields read through TemporalAccessorUtil.get. A
        // ZonedDateTime or OffsetDateTime therefore keeps its wall-clock fields and drops its zone
        // or offset.
        return LocalDateTime.of(
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.YEAR),
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.MONTH_OF_YEAR),
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.DAY_OF_MONTH),
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.HOUR_OF_DAY),
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.MINUTE_OF_HOUR),
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.SECOND_OF_MINUTE),
                TemporalAccessorUtil.get(temporalAccessor, ChronoField.NANO_OF_SECOND));
    }
}
