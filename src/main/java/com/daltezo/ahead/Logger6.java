package com.daltezo.ahead;

public interface Logger6 {

    /**
     * Callers can check this before logging, so messages are not built when info is off.
     */
    boolean isInfoEnabled();

    /**
     * Logs an info message.
     *
     * @param loggerClassName caller fully qualified class name.
     * @param throwable exception.
     * @param message message pattern.
     * @param args parameters for the message.
     */
    void info(String loggerClassName,
              Throwable throwable,
              String message,
              Object... args);
}
