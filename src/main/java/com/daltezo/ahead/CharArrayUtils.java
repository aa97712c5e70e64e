package com.daltezo.ahead;

import cn.hutool.core.util.ArrayUtil;

/**
 * Hutool's ArrayUtil (its char[] contains) under the name NamedParameterParser calls.
 */
public class CharArrayUtils extends ArrayUtil {
}
