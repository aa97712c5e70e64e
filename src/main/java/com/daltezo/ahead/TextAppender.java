package com.daltezo.ahead;

/**
 * 拼接信息工具类
 */
public class TextAppender extends BaseStringBuilderUtils {

    public static void appendLabeled(StringBuilder builder, String label, Object value) {
        builder.append(label);
        builder.append(StringUtils.orDefault(ObjectFormatter.format(value), "[n/a]"));
        builder.append("\n");
    }

}
