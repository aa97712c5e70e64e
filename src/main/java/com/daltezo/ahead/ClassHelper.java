/*
 * Loads classes by name and turns the checked ClassNotFoundException into an unchecked
 * NoClassDefFoundError that keeps the original as its cause.
 */
package com.daltezo.ahead;

public class ClassHelper {

    public static Class cachedClassA;
    public static Class cachedClassB;

    public static Class forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The cause is attached with initCause because NoClassDefFoundError has no constructor
            // that takes a cause.
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }
}
