package com.daltezo.ahead;

public interface GenericMarker<T> {}
