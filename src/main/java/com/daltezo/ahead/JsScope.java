package com.daltezo.ahead;

/**
 * A script scope that hands out its properties by key, or the given default when it has none.
 */
public interface JsScope {
    String getStr(Object key, String defaultValue);

    Object getObj(Object key, Object defaultValue);
}
