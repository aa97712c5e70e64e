/*
 * Converts Java values into Hutool JSON structures and escapes strings for JSON text. parse routes
 * by input kind: JSON values pass through, strings pick array or object by their brackets,
 * iterables, iterators and arrays become JSONArray, and everything else becomes JSONObject through
 * toJsonObject, which builds a default config when none is given. wrap decides how a single value
 * is held inside JSON, checking JsonConsumerRegistry before falling back to type checks. escape,
 * escapeQuoted and escapeTo all funnel into escapeToWriter, which hands each character to
 * escapeChar.
 */
package com.daltezo.ahead;

import cn.hutool.core.map.MapWrapper;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.TypeUtil;
import cn.hutool.json.JSON;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONNull;
import cn.hutool.json.JSONObject;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.time.temporal.TemporalAccessor;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class JsonUtil {
    public static JSONArray toJsonArray(Object self, JSONConfig config) {
        return new JSONArray(self, config);
    }

    public static JSONArray newJsonArray(JSONConfig config) {
        return new JSONArray(config);
    }

    /**
     * When config is null a fresh default is made, and ordered keys are switched on if
     * OrderChecker reports the input as ordered; a config passed in is used as given and not
     * changed.
     */
    public static JSONObject toJsonObject(Object str, JSONConfig config) {
        if (config == null) {
            config = JSONConfig.create();
            if (OrderChecker.isOrdered(str)) {
                config.setOrder(true);
            }
        }
        return new JSONObject(str, config);
    }

    /**
     * config must be non-null even for a null value. Null becomes null or JSONNull.NULL per
     * ignoreNullValue. A type with a registered serializer becomes the JSON that it fills; for any
     * other type, an exception during conversion yields null.
     */
    public static Object wrap(Object object, JSONConfig config) {
        if (object == null) {
            return config.isIgnoreNullValue() ? null : JSONNull.NULL;
        }
        if (object instanceof JSON
                || JSONNull.NULL.equals(object)
                || object instanceof Labeled
                || object instanceof CharSequence
                || object instanceof Number
                || ObjectUtil.isBasicType(object)) {
            return object;
        }

        // 支持自定义处理器
        final JsonConsumer gq = JsonConsumerRegistry.get(object.getClass());
        if (null != gq) {
            // The serializer's generic type argument picks the container: a consumer typed for
            // JSONArray gets an empty array, any other gets an empty object, both built with the
            // caller's config.
            final JSON json = JSONArray.class.equals(TypeUtil.getTypeArgument(gq.getClass())) ? new JSONArray(config) : new JSONObject(config);
            gq.accept(json, object);
            return json;
        }

        try {
            if (object instanceof SQLException) {
                // SQLException直接返回toString内容
                return object.toString();
            }
            // Iterable and array inputs are checked before Map, so a class that is both Iterable
            // and a Map becomes a JSONArray.
            if (object instanceof Iterable || ArrayUtil.isArray(object)) {
                return new JSONArray(object, config);
            }
            if (object instanceof Map) {
                return new JSONObject(object, config);
            }
            // Date, Calendar and java.time values are returned unchanged rather than converted, so
            // they stay as objects inside the JSON structure.
            if (object instanceof Date || object instanceof Calendar
                    || object instanceof TemporalAccessor) {
                return object;
            }
            if (object instanceof Enum) {
                return object.toString();
            }
            if (ClassUtil.isJdkClass(object.getClass())) {
                // 非对象不转换为JSON
                return object.toString();
            }
            // 默认按照Java Bean的对象，按照JSONObject解析
            return new JSONObject(object, config);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as parse with a null config, so string and object inputs get the default config built
     * by toJsonObject, while arrays receive the null config as it is.
     */
    public static JSON toJson(Object json) {
        return parse(json, null);
    }



    public static JSON parse(Object obj, JSONConfig config) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof JSON) {
            return (JSON) obj;
        }
        if (obj instanceof CharSequence) {
            // Surrounding whitespace is trimmed first, so "  [1]  " counts as an array; text not
            // enclosed in square brackets, including text in braces, goes to toJsonObject.
            String jsonStr = StrUtil.trim((CharSequence) obj);
            if (isArrayString(jsonStr)) {
                return (JSONArray) toJsonArray(jsonStr, config);
            }
            return (JSONObject) toJsonObject(jsonStr, config);
        } else if (obj instanceof MapWrapper) {
            return (JSONObject) toJsonObject(obj, config);
        }
        // Anything left after these checks, such as a bean or a Map, becomes a JSONObject.
        if (obj instanceof Iterable || obj instanceof Iterator || ArrayUtil.isArray(obj)) {
            return (JSONArray) toJsonArray(obj, config);
        }
        return (JSONObject) toJsonObject(obj, config);
    }

    /**
     * Wraps the escaped text in double quotes; null or empty input gives just two quote
     * characters.
     */
    public static String escape(String str) {
        return escapeQuoted(str, true);
    }

    /**
     * Buffers output in a StringWriter; an IOException from escapeToWriter yields an empty string
     * instead of propagating.
     */
    public static String escapeQuoted(String str, boolean addQuotes) {
        StringWriter sw = new StringWriter();

        try {
            escapeToWriter(str, sw, addQuotes);
        } catch (IOException e) {
            return "";
        }

        return sw.toString();
    }

    public static Writer escapeTo(String s, Writer w) throws IOException {
        return escapeToWriter(s, w, true);
    }

    public static Writer escapeToWriter(String s, Writer w, boolean addQuotes) throws IOException {
        // Null and empty input write only a pair of quotes, or nothing when addQuotes is false,
        // and return the same writer.
        if (StrUtil.isEmpty(s)) {
            if (addQuotes)
                w.write("\"\"");
            return w;
        }
        int length = s.length();
        if (addQuotes)
            w.write('\"');
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            // Backslash and double quote are escaped inline; every other character goes to
            // escapeChar, so a tab becomes backslash-t and the letter a is written unchanged.
            switch (c) {
                case '\\':
                case '\"':
                    w.write('\\');
                    w.write(c);
                    break;
                default:
                    w.write(escapeChar(c));
            }
        }
        if (addQuotes)
            w.write('\"');
        return w;
    }

    /**
     * True only when the trimmed text starts with '[' and ends with ']'; null or blank text is
     * false. The contents are not validated, so "[abc" is false while "[x]" is true.
     */
    public static boolean isArrayString(String str) {
        if (StrUtil.isBlank(str)) {
            return false;
        }
        return StrUtil.isSurround(StrUtil.trim(str), '[', ']');
    }

    /**
     * 判断对象是否为null，当对象本身为null或者对象为JSONNull均为true
     *
     * @param object 被检查对象
     * @return 是否为null
     */
    public static boolean isNull(Object object) {
        return null == object || object instanceof JSONNull;
    }


    /**
     * Control characters, 128–160 and the listed ranges go through HexUtil.toUnicodeHex. This includes
     * 0x2028 and 0x2029, which end lines in JavaScript source.
     */
    public static String escapeChar(char c) {
        switch (c) {
            case '\b':
                return "\\b";
            case '\f':
                return "\\f";
            case '\n':
                return "\\n";
            case '\r':
                return "\\r";
            case '\t':
                return "\\t";
        }

        // For example U+0001 and U+00A0 become a backslash-u hex escape, while printable ASCII
        // such as 'A' is returned as a one-character string.
        if (c < 32 || (c >= 128 && c <= 160) ||
                (c >= 0x2000 && c <= 0x2010) ||
                (c >= 0x2028 && c <= 0x202F) ||
                (c >= 0x2066 && c <= 0x206F)) {
            return HexUtil.toUnicodeHex(c);
        } else {
            return Character.toString(c);
        }
    }
}
