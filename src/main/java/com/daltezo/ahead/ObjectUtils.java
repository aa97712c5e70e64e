package com.daltezo.ahead;

import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.StrUtil;

public class ObjectUtils {

    public static StrBuilder newStrBuilder() {
        return StrBuilder.create();
    }

    /**
     * Text of a value: byte arrays and buffers read as UTF-8, arrays as "[a, b]", null stays null.
     */
    public static String toStr(Object obj) {
        return StrUtil.utf8Str(obj);
    }
}
