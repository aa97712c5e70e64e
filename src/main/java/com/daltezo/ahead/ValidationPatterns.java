/*
 * Whole-text regex checks against patterns kept in RegexPatterns. matchesPattern takes any
 * pattern, and matchesDefault applies RegexPatterns.DEFAULT_PATTERN. A partial match is not
 * enough: the whole text must fit the pattern.
 */
package com.daltezo.ahead;

import cn.hutool.core.util.ReUtil;

import java.util.regex.Pattern;

public class ValidationPatterns {

    // Touching every pattern makes sure RegexPatterns is initialized together with this class
    static {
        Pattern notAlpha = RegexPatterns.NOT_ALPHA;
        Pattern notEnglishAlpha = RegexPatterns.NOT_ENGLISH_ALPHA;
        Pattern noWhitespace = RegexPatterns.NO_WHITESPACE;
        Pattern notAlnum = RegexPatterns.NOT_ALNUM;
        Pattern notAlnumAscii = RegexPatterns.NOT_ALNUM_ASCII;
        Pattern notDigit = RegexPatterns.NOT_DIGIT;
        Pattern noHmsTime = RegexPatterns.NO_HMS_TIME;
        Pattern noHmTime = RegexPatterns.NO_HM_TIME;
        Pattern noAmPmTime = RegexPatterns.NO_AM_PM_TIME;
        Pattern noDmyDate = RegexPatterns.NO_DMY_DATE;
        Pattern noMdyDate = RegexPatterns.NO_MDY_DATE;
        Pattern noYmdDate = RegexPatterns.NO_YMD_DATE;
        Pattern noMdyDateMonth = RegexPatterns.NO_MDY_DATE_MONTH;
        Pattern noDmyDateMonth = RegexPatterns.NO_DMY_DATE_MONTH;
        Pattern noMdyDateMon = RegexPatterns.NO_MDY_DATE_MON;
        Pattern noDmyDateMon = RegexPatterns.NO_DMY_DATE_MON;
        Pattern noIso8601Date = RegexPatterns.NO_ISO8601_DATE;
        Pattern noIso8601DateTime = RegexPatterns.NO_ISO8601_DATE_TIME;
        Pattern noCreditCardNumber = RegexPatterns.NO_CREDIT_CARD_NUMBER;
    }

    /**
     * Whole-text match as defined by ReUtil.isMatch.
     */
    public static boolean matchesPattern(Pattern pattern, CharSequence text) {
        return ReUtil.isMatch(pattern, text) ;
    }

    public static boolean matchesDefault(CharSequence text) {
        // What counts as a match here is set entirely by DEFAULT_PATTERN, so changing that pattern
        // changes every caller of this method.
        return matchesPattern(RegexPatterns.DEFAULT_PATTERN, text);
    }
}
