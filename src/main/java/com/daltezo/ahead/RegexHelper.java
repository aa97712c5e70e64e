package com.daltezo.ahead;

import cn.hutool.core.util.ReUtil;

import java.util.regex.Pattern;

public class RegexHelper {

    /**
     * Whole-text match; a null pattern or text gives false.
     */
    public static boolean matches(Pattern pattern, CharSequence text) {
        return ReUtil.isMatch(pattern, text);
    }
}
