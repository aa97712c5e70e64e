package com.daltezo.ahead;

import cn.hutool.core.date.format.DateBasic;

/**
 * Pattern, time zone and locale of a date parser or printer (hutool's DateBasic).
 */
public interface DateFormatBase extends DateBasic {
}
