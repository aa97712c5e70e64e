/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltezo.ahead;

public class EmptyMarker2 {
}
