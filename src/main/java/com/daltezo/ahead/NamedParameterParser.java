package com.daltezo.ahead;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ArrayUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 参数名简单解析。
 * 例如：
 * SQL语句：select * from tab where a = :paramA and b like :paramB
 * 参数：
 * paramA = 4
 * paramB = abc
 * 解析结果：
 * SQL：select * from tab where a = ? and b like ?
 * 值：[4,abc]
 */
public class NamedParameterParser {

    public static final char[] PARAM_PREFIXES = {':', '@', '?'};

    public String sql;
    public final List<Object> params = new LinkedList<>();

    /**
     * 构造函数，传入待解析的SQL语句和参数存放的Map实例。
     *
     * @param sql    待解析的SQL语句。
     * @param params 参数Map实例。
     */
    public NamedParameterParser(final String sql, final Map<String, Object> params) {
        this.parse(sql, params);
    }

    /**
     * 获取解析过的SQL语句。
     *
     * @return SQL语句。
     */
    public String getSql() {
        return sql;
    }

    /**
     * 获取参数值。
     *
     * @return 参数值。
     */
    public Object[] getParams() {
        // Returns a new array in binding order, matching the '?' marks from left to right.
        return this.params.toArray(new Object[0]);
    }

    /**
     * 解析SQL语句和参数。
     *
     * @param sql    待解析的SQL语句。
     * @param params 参数Map实例。
     */
    public final void parse(final String sql, final Map<String, Object> params) {
        // With no parameters, the SQL is kept as is and no prefix scanning is done.
        if (MapUtil.isEmpty(params)) {
            this.sql = sql;
            return;
        }

        int len = sql.length();
        final StrBuilder paramName = StrBuilder.create();
        final StrBuilder builder = StrBuilder.create();
        Character prefix = null;
        for (int i = 0; i < len; i++) {
            char ch = sql.charAt(i);
            // A new prefix first flushes any name being collected, so ":a:b" yields two parameters
            // back to back.
            if (ArrayUtil.contains(PARAM_PREFIXES, ch)) {
                appendParam(prefix, paramName, builder, params);
                prefix = ch;
            } else if (prefix != null) {
                if (isWordChar(ch)) {
                    paramName.append(ch);
                } else {
                    appendParam(prefix, paramName, builder, params);
                    builder.append(ch);
                    prefix = null;
                }
            } else {
                builder.append(ch);
            }
        }
        // A name, or a bare prefix such as a closing '?', that runs to the end of the string has no
        // terminating character, so it is flushed here.
        if (prefix != null) {
            appendParam(prefix, paramName, builder, params);
        }
        this.sql = builder.toString();
    }


    /**
     * 当前单词是否为单词字符。
     *
     * @param ch 当前字符。
     * @return 是否为单词字符。
     */
    public static boolean isWordChar(final char ch) {
        return ((ch >= 'a') && (ch <= 'z')) ||
                ((ch >= 'A') && (ch <= 'Z')) ||
                (ch == '_') ||
                ((ch >= '0') && (ch <= '9'));
    }

    /**
     * 追加参数。
     *
     * @param prefix    参数前缀。
     * @param paramName 当前参数名称。
     * @param builder   SQL语句写入器。
     * @param params    参数集合。
     */
    public final void appendParam(final Character prefix,
                             final StrBuilder paramName,
                             final StrBuilder builder,
                             final Map<String, Object> params) {
        // An empty name means a bare prefix character, which is copied back as plain text. For
        // example, "?," keeps its '?'.
        if (paramName.isEmpty()) {
            if (prefix != null) {
                builder.append(prefix);
            }
            return;
        }

        String key = paramName.toString();
        if (params.containsKey(key)) {
            Object value = params.get(key);

            // An array is expanded to one '?' per element, joined by commas, only when the SQL
            // written so far ends with "in", ignoring trailing spaces and opening brackets.
            // Otherwise the whole array binds to a single '?'.
            if (ArrayUtil.isArray(value) && builder.toString().replaceFirst("[\\s(]+$", "").endsWith("in")) {
                int size = ArrayUtil.length(value);
                for (int i = 0; i < size; i++) {
                    if (i != 0) {
                        builder.append(',');
                    }
                    builder.append('?');
                    this.params.add(ArrayUtil.get(value, i));
                }
            } else {
                builder.append('?');
                this.params.add(value);
            }
        } else {
            // An unknown name is written back with its prefix, so text such as "12:30" stays
            // unchanged.
            builder.append(prefix).append(paramName);
        }
        // Clearing the name lets the same builder collect the next parameter name.
        paramName.clear();
    }

}
