package com.daltezo.ahead;

/**
 * What the idiom game's presenter offers its screen beyond the view calls.
 */
public interface IdiomContract {
    /** Whether the idiom game is open; the screen shows a notice instead when it is not. */
    boolean isEnabled();
}
