package com.daltezo.ahead;

/**
 * Describes one primitive array type to an array pool: how to make, measure and name its arrays.
 */
public interface ArrayPoolAdapter<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
