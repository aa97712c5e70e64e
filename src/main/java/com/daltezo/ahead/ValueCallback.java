/*
 * A single-method callback that receives one value.
 */
package com.daltezo.ahead;

public interface ValueCallback<T> {
    void accept(T value);
}
