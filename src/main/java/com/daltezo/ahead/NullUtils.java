package com.daltezo.ahead;

import cn.hutool.core.util.ObjectUtil;

/**
 * Hutool's ObjectUtil (defaultIfNull) under the name DateConverter calls.
 */
public class NullUtils extends ObjectUtil {
}
