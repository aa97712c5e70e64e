package com.daltezo.ahead;

import cn.hutool.core.util.ReflectUtil;

/**
 * Hutool's ReflectUtil (newInstance) under the name ClassCallable calls.
 */
public class ClassFactory extends ReflectUtil {
}
