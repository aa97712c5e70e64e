package com.daltezo.ahead;

import cn.hutool.core.util.ClassUtil;

public class ReflectUtils {

    /**
     * True for classes of the JDK (java.*, javax.* and classes loaded without a class loader).
     */
    public static boolean isJdkOrSystemClass(Class<?> clazz) {
        return ClassUtil.isJdkClass(clazz);
    }
}
