/*
 * A marker interface that declares no methods.
 */
package com.daltezo.ahead;

public interface Tag {
}
