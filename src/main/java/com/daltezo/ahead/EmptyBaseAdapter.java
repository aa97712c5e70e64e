/*
 * Subclasses DatePatternBase without adding or overriding any members.
 */
package com.daltezo.ahead;

public class EmptyBaseAdapter extends DatePatternBase {
}
