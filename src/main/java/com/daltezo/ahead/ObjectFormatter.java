package com.daltezo.ahead;

import cn.hutool.core.convert.Convert;

public class ObjectFormatter {

    /**
     * The value as text (arrays as "[a, b]"), or null for null.
     */
    public static String format(Object value) {
        return Convert.toStr(value);
    }
}
