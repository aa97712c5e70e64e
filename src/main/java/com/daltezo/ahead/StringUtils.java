package com.daltezo.ahead;

import cn.hutool.core.util.StrUtil;

/**
 * Hutool's StrUtil, with the names the copies call for four of its members.
 */
public class StringUtils extends StrUtil {

    public static String asString(CharSequence cs) {
        return str(cs);
    }

    public static String orDefault(CharSequence str, String defaultStr) {
        return nullToDefault(str, defaultStr);
    }

    public static boolean endsWith(CharSequence str, CharSequence suffix) {
        return endWith(str, suffix);
    }

    public static boolean isSurroundedBy(CharSequence str, char prefix, char suffix) {
        return isSurround(str, prefix, suffix);
    }
}
