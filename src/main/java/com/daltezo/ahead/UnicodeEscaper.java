package com.daltezo.ahead;

import cn.hutool.core.util.HexUtil;

public class UnicodeEscaper {

    /**
     * The \\uXXXX form of a character, e.g. '\u2028' gives "\\u2028".
     */
    public static String escape(char c) {
        return HexUtil.toUnicodeHex(c);
    }
}
