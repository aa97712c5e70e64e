package com.daltezo.ahead;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

/**
 * 拼接信息工具类
 */
public class TextAppender extends BaseStringBuilderUtils {

    public static void appendLabeled(StringBuilder builder, String label, Object value) {
        builder.append(label);
        builder.append(StrUtil.nullToDefault(Convert.toStr(value), "[n/a]"));
        builder.append("\n");
    }

}
