package com.daltezo.ahead;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONGetter;

import java.util.LinkedHashMap;
import java.util.SortedMap;

public class OrderChecker {

    /**
     * True when the source keeps its keys in an order worth keeping: a LinkedHashMap, a
     * SortedMap, or a JSON value whose config is ordered.
     */
    public static boolean isOrdered(Object value) {
        if (value instanceof LinkedHashMap || value instanceof SortedMap) {
            return true;
        }
        if (value instanceof JSONGetter) {
            JSONConfig config = ((JSONGetter<?>) value).getConfig();
            return config != null && config.isOrder();
        }
        return false;
    }
}
