package com.daltezo.ahead;

/**
 * The context a {@link Command} is made in.
 */
public interface ExecutionContext {
}
