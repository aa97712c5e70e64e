/*
 * Declares storage whose values are put, cleared or removed by int index and read by index and
 * type.
 */
package com.daltezo.ahead;

public interface ValueStore {
    public abstract <t> t get(int i, Class<t> cls);

    public abstract <t> t find(int i, Class<t> cls);

    public abstract void clear();

    public abstract void removeAt(int i);

    public abstract <t> void put(t value);

}
