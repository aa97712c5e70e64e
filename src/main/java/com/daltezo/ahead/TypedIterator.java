/*
 * Iterator that is also Iterable, so one object can drive a for-each loop directly.
 */
package com.daltezo.ahead;

import java.util.Iterator;

public interface TypedIterator<T> extends Iterable<T>, Iterator<T> {

    @Override
    Iterator<T> iterator();
}
