package com.daltezo.ahead;

/**
 * Runs a request given by its two parts and reports to the callback.
 */
public interface RequestExecutor {
    void execute(String first, String second, Callback callback);
}
