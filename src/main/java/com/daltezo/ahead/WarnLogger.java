/*
 * Warning logger contract: isWarnEnabled lets callers check the level before formatting, and one
 * overload adds a Throwable and a uid string.
 */
package com.daltezo.ahead;

public interface WarnLogger {

    boolean isWarnEnabled();

    void warn(String msg, Object... args);

    void warn(String msg, Throwable t, String uid, Object... args);

}
