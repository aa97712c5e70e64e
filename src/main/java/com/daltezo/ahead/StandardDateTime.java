/*
 * Declares a subclass of DatePatternBase with no members of its own.
 */
package com.daltezo.ahead;

public class StandardDateTime extends DatePatternBase {
}
