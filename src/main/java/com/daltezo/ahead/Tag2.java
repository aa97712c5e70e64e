/*
 * Declares an empty marker interface with no methods.
 */
package com.daltezo.ahead;

public interface Tag2 {
}
