package com.daltezo.ahead;

import cn.hutool.core.date.TemporalAccessorUtil;

import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;

public class TemporalUtils {

    /**
     * The field's value, or its minimum when the accessor does not hold the field.
     */
    public static int getFieldValue(TemporalAccessor temporalAccessor, TemporalField field) {
        return TemporalAccessorUtil.get(temporalAccessor, field);
    }
}
