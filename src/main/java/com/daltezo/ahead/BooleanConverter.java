package com.daltezo.ahead;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Set;

public class BooleanConverter {
    public static final Set<String> TRUE_STRINGS = CollUtil.newHashSet(new String[]{"true", "yes", "y", "t", "ok", "1", "on", "是", "对", "真", "對", "√"});

    public BooleanConverter() {
    }
    public static double toDouble(boolean bool) {
        return (double)toInt(bool);
    }
    public static float toFloat(boolean bool) {
        return (float)toInt(bool);
    }
    public static Short toShortObject(boolean bool) {
        return Short.valueOf(toShort(bool));
    }
    public static short toShort(boolean bool) {
        return (short)toInt(bool);
    }
    public static Byte toByteObject(boolean bool) {
        return Byte.valueOf(toByte(bool));
    }
    public static byte toByte(boolean bool) {
        return (byte)toInt(bool);
    }
    public static Long toLongObject(boolean bool) {
        return toLong(bool);
    }
    public static long toLong(boolean bool) {
        return (long)toInt(bool);
    }
    public static Integer toIntegerObject(boolean bool) {
        return toInt(bool);
    }
    public static int toInt(boolean bool) {
        return bool ? 1 : 0;
    }
    public static Character toCharacterObject(boolean bool) {
        return toChar(bool);
    }
    public static char toChar(boolean bool) {
        return (char)toInt(bool);
    }
    public static Float toFloatObject(boolean bool) {
        return toFloat(bool);
    }
    public static Double toDoubleObject(boolean bool) {
        return toDouble(bool);
    }
    public static boolean isBooleanType(Class<?> cls) {
        return cls != Boolean.class && cls != Boolean.TYPE ? false : true;
    }
    public static boolean isTrueString(String str) {
        if (StrUtil.isNotBlank(str)) {
            return TRUE_STRINGS.contains(str.trim().toLowerCase());
        }
        return false;
    }
}
