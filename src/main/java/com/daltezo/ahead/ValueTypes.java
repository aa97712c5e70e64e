package com.daltezo.ahead;

import cn.hutool.core.util.ObjectUtil;

public class ValueTypes {

    /**
     * True for primitive wrappers (Integer, Boolean, Character...).
     */
    public static boolean isSimpleValue(Object object) {
        return ObjectUtil.isBasicType(object);
    }
}
