package com.daltezo.ahead;

/**
 * Contract of the wallet presenter; the presenter declares its own calls.
 */
public interface MineContract {
}
