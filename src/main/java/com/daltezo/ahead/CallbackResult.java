package com.daltezo.ahead;

/**
 * The outcome handed to a {@link Callback}.
 */
public interface CallbackResult {
}
