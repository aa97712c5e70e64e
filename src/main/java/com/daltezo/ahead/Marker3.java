/*
 * An empty interface with no methods that only marks implementing types.
 */
package com.daltezo.ahead;

public interface Marker3 {
}
