package com.daltezo.ahead;

import cn.hutool.core.lang.PatternPool;

import java.util.regex.Pattern;

/**
 * Whole-text patterns. NOT_x: text made only of characters that are not x. NO_x: text in which
 * no x occurs anywhere.
 */
public class RegexPatterns {

    public static final String HMS_TIME = "\\d{1,2}:\\d{2}:\\d{2}";
    public static final String HM_TIME = "\\d{1,2}:\\d{2}";
    public static final String AM_PM_TIME = "\\d{1,2}(:\\d{2}){0,2}\\s*[AaPp]\\.?[Mm]\\.?";
    public static final String DAY = "(0?[1-9]|[12]\\d|3[01])";
    public static final String MONTH = "(0?[1-9]|1[0-2])";
    public static final String MONTH_NAME = "(January|February|March|April|May|June|July|August|September|October|November|December)";
    public static final String MONTH_ABBR = "(Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Sept|Oct|Nov|Dec)\\.?";
    public static final String ISO8601_DATE = "\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])";

    public static final Pattern NOT_ALPHA = Pattern.compile("[^\\p{L}]+");
    public static final Pattern NOT_ENGLISH_ALPHA = Pattern.compile("[^A-Za-z]+");
    public static final Pattern NO_WHITESPACE = Pattern.compile("\\S+");
    public static final Pattern NOT_ALNUM = Pattern.compile("[^\\p{L}\\p{Nd}]+");
    public static final Pattern NOT_ALNUM_ASCII = Pattern.compile("[^A-Za-z0-9]+");
    public static final Pattern NOT_DIGIT = Pattern.compile("\\D+");
    public static final Pattern NO_HMS_TIME = none(HMS_TIME);
    public static final Pattern NO_HM_TIME = none(HM_TIME);
    public static final Pattern NO_AM_PM_TIME = none(AM_PM_TIME);
    public static final Pattern NO_DMY_DATE = none(DAY + "[-/.]" + MONTH + "[-/.]\\d{2,4}");
    public static final Pattern NO_MDY_DATE = none(MONTH + "[-/.]" + DAY + "[-/.]\\d{2,4}");
    public static final Pattern NO_YMD_DATE = none("\\d{4}[-/.]" + MONTH + "[-/.]" + DAY);
    public static final Pattern NO_MDY_DATE_MONTH = none(MONTH_NAME + "\\s+" + DAY + ",?\\s+\\d{4}");
    public static final Pattern NO_DMY_DATE_MONTH = none(DAY + "\\s+" + MONTH_NAME + ",?\\s+\\d{4}");
    public static final Pattern NO_MDY_DATE_MON = none(MONTH_ABBR + "\\s+" + DAY + ",?\\s+\\d{4}");
    public static final Pattern NO_DMY_DATE_MON = none(DAY + "\\s+" + MONTH_ABBR + ",?\\s+\\d{4}");
    public static final Pattern NO_ISO8601_DATE = none(ISO8601_DATE);
    public static final Pattern NO_ISO8601_DATE_TIME = none(ISO8601_DATE + "T\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?(Z|[+-]\\d{2}:?\\d{2})?");
    public static final Pattern NO_CREDIT_CARD_NUMBER = none("\\d{4}([ -]?\\d{4}){2}[ -]?\\d{1,7}");

    /**
     * Letters, digits and underscores only (hutool's "general" pattern).
     */
    public static final Pattern DEFAULT_PATTERN = PatternPool.GENERAL;

    public static Pattern none(String regex) {
        return Pattern.compile("(?s)(?!.*" + regex + ").*");
    }
}
