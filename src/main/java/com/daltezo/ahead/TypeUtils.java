package com.daltezo.ahead;

import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;

public class TypeUtils {

    /**
     * The first type argument the class gives its generic super type or interface, or null.
     */
    public static Type resolve(Type type) {
        return TypeUtil.getTypeArgument(type);
    }
}
