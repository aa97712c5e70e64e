/*
 * A two-argument function whose apply may throw any checked exception.
 */
package com.daltezo.ahead;

public interface ThrowingBiFunction<T, V, R> {
    R apply(T first, V second) throws Exception;
}
