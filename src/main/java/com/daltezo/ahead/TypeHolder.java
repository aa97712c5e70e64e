package com.daltezo.ahead;

public class TypeHolder<T> {
    public Class<T> type;

    public Class<T> getType() {
        return type;
    }
}
