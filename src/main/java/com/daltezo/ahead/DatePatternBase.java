package com.daltezo.ahead;

/**
 * Common base of the date pattern holders; it declares nothing.
 */
public class DatePatternBase {
}
