/*
 * An interface exposing two strings, read through getFirst and getSecond.
 */
package com.daltezo.ahead;

public interface NamePair {
    String getFirst();

    String getSecond();
}
