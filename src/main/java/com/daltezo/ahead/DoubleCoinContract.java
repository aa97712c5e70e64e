/*
 * Declares an empty interface in this package with no members.
 */
package com.daltezo.ahead;

public interface DoubleCoinContract {
}
