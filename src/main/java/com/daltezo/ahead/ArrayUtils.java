package com.daltezo.ahead;

import cn.hutool.core.util.ArrayUtil;

/**
 * Hutool's ArrayUtil under the name the copies call.
 */
public class ArrayUtils extends ArrayUtil {
}
