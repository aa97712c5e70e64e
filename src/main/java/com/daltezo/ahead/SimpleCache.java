/*
 * Contract for a cache that gets, puts and clears values by object key.
 */
package com.daltezo.ahead;

public interface SimpleCache {

    public Object get(Object key);

    public void put(Object key, Object value);

    public void clear();
}
