/*
 * Two-argument callback that takes a Hutool JSON value and a second value and returns nothing.
 */
package com.daltezo.ahead;

import cn.hutool.json.JSON;

@FunctionalInterface
public interface JsonConsumer<T extends JSON, V> {
    void accept(T t, V v);
}
