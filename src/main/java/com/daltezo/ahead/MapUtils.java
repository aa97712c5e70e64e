package com.daltezo.ahead;

import cn.hutool.core.map.MapUtil;

/**
 * Hutool's MapUtil under the name the copies call.
 */
public class MapUtils extends MapUtil {
}
