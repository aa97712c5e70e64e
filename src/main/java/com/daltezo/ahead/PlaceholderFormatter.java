package com.daltezo.ahead;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Map;

/**
 * Formats messages by replacing placeholders with argument values.
 *
 * <p>
 * With {@link #format} the placeholders are empty curly braces '{}', filled in order from the
 * arguments. A placeholder preceded by a backslash is kept literally; a double backslash keeps one
 * backslash and still substitutes the argument.
 * </p>
 * <p>
 * With {@link #formatWithMap} each '{key}' in the template is replaced by the map's value for that key.
 * </p>
 */
public class PlaceholderFormatter {
    public static String format(String message, Object... argArray) {
        return formatWithPlaceholder(message, "{}", argArray);
    }

    public static String formatWithPlaceholder(String messagePattern, String delimiter, Object... argArray) {
        if (StrUtil.isEmpty(messagePattern) || StrUtil.isEmpty(delimiter)
                || ArrayUtil.isEmpty(argArray)) {
            return messagePattern;
        }
        int i = 0;
        int argsIndex = 0;
        int length = messagePattern.length();
        int delimiterLength = delimiter.length();
        StringBuilder sbuf = new StringBuilder(length + 50);
        while (argsIndex < argArray.length) {
            int j = messagePattern.indexOf(delimiter, i);
            if (j == -1) {
                // no more variables
                if (i == 0) { // this is a simple string
                    return messagePattern;
                } else { // add the tail string which contains no variables and return
                    // the result.
                    sbuf.append(messagePattern, i, length);
                    return sbuf.toString();
                }
            } else {
                if ((j > 0) && (messagePattern.charAt(j - 1) == '\\')) {
                    // an escaped delimiter
                    if ((j > 1) && (messagePattern.charAt(j - 2) == '\\')) {
                        sbuf.append(messagePattern, i, j - 1);
                        sbuf.append(StrUtil.utf8Str(argArray[argsIndex]));
                        i = j + delimiterLength;
                    } else {
                        --argsIndex;
                        sbuf.append(messagePattern, i, j - 1);
                        sbuf.append(delimiter.charAt(0));
                        i = j + 1;
                    }
                } else {
                    // normal case
                    sbuf.append(messagePattern, i, j);
                    sbuf.append(StrUtil.utf8Str(argArray[argsIndex]));
                    i = j + delimiterLength;
                }
            }
            argsIndex++;
        }
        // append the characters following the last {} pair.
        sbuf.append(messagePattern, i, length);
        return sbuf.toString();
    }

    public static String formatWithMap(final CharSequence template, final Map</* NULLABLE */ ?, /* NULLABLE */ ?> params, final boolean ignoreNull) {
        if (template == null) {
            return null;
        }
        if (params == null || params.isEmpty()) {
            return template.toString();
        }
        String respStr = template.toString();
        for (final Map.Entry</* NULLABLE */ ?, /* NULLABLE */ ?> entry : params.entrySet()) {
            final String value = StrUtil.utf8Str(entry.getValue());
            if ((value == null) && ignoreNull) {
                // ignore null param without replacing template
                continue;
            }
            respStr = StrUtil.replace(respStr, "{" + entry.getKey() + "}", value);
        }
        return respStr;
    }
}
